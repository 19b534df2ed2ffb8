/*
 * Adapts the activity's quantity-change handler to a three-argument function type, so it can be
 * passed wherever an (Int?, String, StoreProductsItem?) -> Unit callback is expected.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem

// Every variant forwards to the same quantity handler
class CartItemUpdateFunction(private val activity: StoreDetailRevampActivity, variant: Int) : (Int?, String, StoreProductsItem?) -> Unit {
    override fun invoke(itemId: Int?, quantity: String, product: StoreProductsItem?) {
        activity.onQuantityChanged(itemId, quantity, product)
    }

}
