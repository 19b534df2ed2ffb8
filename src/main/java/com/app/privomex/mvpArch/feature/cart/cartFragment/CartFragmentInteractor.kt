package com.app.privomex.mvpArch.feature.cart.cartFragment

import com.app.privomex.feature.shared.repository.CartRepository

class CartFragmentInteractor{
    val cartRepository= CartRepository()

}
