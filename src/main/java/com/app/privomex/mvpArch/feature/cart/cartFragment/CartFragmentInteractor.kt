/*
 * Holds one cart repository, created together with the interactor.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import com.app.foodmandu.feature.shared.repository.CartRepository

class CartFragmentInteractor{
    val cartRepository= CartRepository()

}
