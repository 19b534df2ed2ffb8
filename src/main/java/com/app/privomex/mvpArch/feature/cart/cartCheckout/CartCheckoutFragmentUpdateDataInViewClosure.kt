package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment

// The basket at checkout was emptied: the local basket is cleared and the cart screen closed.
class CartCheckoutFragmentUpdateDataInViewClosure(val fragment: CartCheckoutFragment) : OnItemClickListener {
    override fun onClick(pos: Int) {
        CartFragment.clearCart()
        if (fragment.activity != null && fragment.activity is CartActivity) {
            fragment.activity?.finish()
        }
    }
}
