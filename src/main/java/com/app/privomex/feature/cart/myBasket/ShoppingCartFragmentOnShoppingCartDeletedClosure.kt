package com.app.foodmandu.feature.cart.myBasket

import com.app.foodmandu.feature.http.ShoppingCartSyncService
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment
import com.app.foodmandu.util.Util

/**
 * Runs when the basket of [restaurantId] at [position] of the basket list has been deleted:
 * drops the local copy and reloads the list of [fragment].
 */
class ShoppingCartFragmentOnShoppingCartDeletedClosure(
    val restaurantId: String,
    val fragment: ShoppingCartFragment,
    val position: Int
) : ShoppingCartSyncService.ShoppingCartSyncListener {

    override fun onSyncComplete() {
        ShoppingCart.deleteByRestaurantId(restaurantId)
        Util.dismissProgress()
        fragment.onRefresh()
        fragment.updateParentActivity()
    }
}
