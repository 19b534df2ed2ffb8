/*
 * On an item click, clears the cart through CartFragment's static clearCart and then finishes the
 * host only when it is a CartActivity. The clicked position is ignored.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity

class CartFragmentUpdateDataInViewClosure(val cartFragment: CartFragment) : OnItemClickListener{
    override fun onClick(pos: Int) {
        CartFragment.clearCart()
        if (cartFragment.activity != null && cartFragment.activity is CartActivity) {
            cartFragment.activity?.finish()
        }

    }

}
