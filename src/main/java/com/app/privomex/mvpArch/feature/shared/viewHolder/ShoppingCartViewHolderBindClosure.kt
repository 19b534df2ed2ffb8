/*
 * Passes a cart entry's click to the cart listener, with its restaurant id and vendor type.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnShoppingCartSelectedListener
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment

class ShoppingCartViewHolderBindClosure(
    listener: ShoppingCartFragment?,
    private val model: ShoppingCart?
) : OnClickListener {

    /**
     * Typed as the interface, so the fragment class given must implement it.
     */
    private val listener: OnShoppingCartSelectedListener? = listener

    override fun onClicked() {
        // No listener means no call; a null model or field is sent as an empty string.
        listener?.let {
            model?.id
            it.onCartItemSelected(model?.getmRestaurantId().orEmpty(), model?.vendorType.orEmpty())
        }
    }
}
