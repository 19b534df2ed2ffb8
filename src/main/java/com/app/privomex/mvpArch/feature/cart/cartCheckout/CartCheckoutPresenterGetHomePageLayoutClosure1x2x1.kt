package com.app.privomex.mvpArch.feature.cart.cartCheckout

import com.app.privomex.feature.http.HomeCategoriesHttpService

class CartCheckoutPresenterGetHomePageLayoutClosure1x2x1(private val homePageDataCallback: HomePageDataCallback) :
    HomeCategoriesHttpService.HomeCategoryDBInsertionListener
