package com.app.privomex.mvpArch.feature.cart.cartCheckout

import com.app.privomex.feature.shared.repository.CheckOutRepository
import com.app.privomex.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.privomex.mvpArch.feature.repository.ShoppingCartRepository

class CartCheckoutInteractor {
    val checkOutRepository: CheckOutRepository = CheckOutRepository()
    val shoppingCartRepository: ShoppingCartRepository = ShoppingCartRepository()
    val homePageLayoutRepository: HomePageLayoutRepository = HomePageLayoutRepository()
}
