package com.app.privomex.mvpArch.feature.cart.cartCheckout

import com.app.privomex.feature.http.ShoppingCartSyncService
import com.app.privomex.util.LocationPreference
import com.app.privomex.util.Util

class CartCheckoutSyncListener(private val fragment: CartCheckoutFragment) :
    ShoppingCartSyncService.ShoppingCartSyncListener{

    override fun onSyncComplete() {
        fragment.reloadCart()
        if (LocationPreference.savedAddress != null) {
            if (fragment.userDetail == null) {
                Util.showProgress(fragment.requireContext())
            }
        }
        fragment.updateCartTotal(fragment.tipAmount, fragment.sessionId)
        fragment.selectedTip = null
        fragment.onTipSelected(null)
    }
}
