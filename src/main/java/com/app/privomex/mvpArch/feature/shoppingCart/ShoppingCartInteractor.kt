/*
 * Holds a ShoppingCartRepository created together with the interactor and exposed as a public
 * field.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

class ShoppingCartInteractor {
    val repository = ShoppingCartRepository()

}
