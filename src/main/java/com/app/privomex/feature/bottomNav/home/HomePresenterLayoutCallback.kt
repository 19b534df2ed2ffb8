package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

// Told when the home layout has been stored; hands the outcome to the home fragment's request listener
class HomePresenterLayoutCallback(val listener: HomeFragmentGetHomeHttpRequestClosure) :
    HomeCategoriesHttpService.HomeCategoryDBInsertionListener
