package com.app.privomex.mvpArch.feature.shoppingCart

import com.app.privomex.mvpArch.feature.repository.ShoppingCartRepository

class ShoppingCartInteractor {
    val repository = ShoppingCartRepository()

}
