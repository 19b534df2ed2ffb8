/*
 * Groups the repositories used by the cart checkout flow; each interactor creates its own
 * checkout, shopping-cart and home-page-layout repository when constructed.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.feature.shared.repository.CheckOutRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

class CartCheckoutInteractor {
    val checkOutRepository: CheckOutRepository = CheckOutRepository()
    val shoppingCartRepository: ShoppingCartRepository = ShoppingCartRepository()
    val homePageLayoutRepository: HomePageLayoutRepository = HomePageLayoutRepository()
}
