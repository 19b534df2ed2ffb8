package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

// The checkout screen's listener for the home page layout fetched again: the shared one.
typealias CartCheckoutHomePageCallback = HomeCategoriesHttpService.HomeCategoriesListener
