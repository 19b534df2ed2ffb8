package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

// The address screen's listener for the home page layout fetched again (HomePageDataListener): the shared one.
typealias ManageDeliveryAddressHomePageCallback = HomeCategoriesHttpService.HomeCategoriesListener
