/*
 * Forwards each click to the given cart fragment's secondary-button handler and keeps no state.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import com.app.foodmandu.model.listener.OnClickListener

class CartFragmentInitClickListenerClosure2(val cartFragment: CartFragment) : OnClickListener{
    override fun onClicked() {
        cartFragment.onSecondaryButtonClicked()

    }
}
