package com.app.privomex.mvpArch.feature.cart.cartFragment

import com.app.privomex.model.listener.OnClickListener

class CartFragmentInitClickListenerClosure2(val cartFragment: CartFragment) : OnClickListener{
    override fun onClicked() {
        cartFragment.onSecondaryButtonClicked()

    }
}
