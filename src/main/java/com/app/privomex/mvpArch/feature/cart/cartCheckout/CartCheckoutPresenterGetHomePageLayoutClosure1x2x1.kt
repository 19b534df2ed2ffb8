/*
 * Passes a home-categories listener into a database-insertion listener; it declares no members
 * beyond that constructor property.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

class CartCheckoutPresenterGetHomePageLayoutClosure1x2x1(val homePageDataCallback: HomeCategoriesHttpService.HomeCategoriesListener) :
    HomeCategoriesHttpService.HomeCategoryDBInsertionListener
