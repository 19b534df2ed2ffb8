package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import io.reactivex.internal.operators.single.SingleCreate

// token -> adds the product of [cart] to the shopping cart of the store page.
class StoreDetailFlatMapper(
    private val withProgress: Boolean,
    private val view: StoreDetailRevampView,
    private val presenter: StoreDetailRevampPresenter,
    private val cart: FoodCart
) : (Any?) -> SingleCreate<*>? {
    override fun invoke(token: Any?): SingleCreate<*>? {
        return presenter.storeDetailInteractor?.shoppingCartRepository?.addFoodToCart(token as String?, cart, presenter.disposables)
    }
}
