/*
 * Refreshes the checkout screen once a cart sync completes. The cart is reloaded, and a progress
 * indicator is shown when an address is saved but no user detail is loaded. Totals are then
 * recalculated with the current tip and session, and the tip selection is cleared after that.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.feature.http.ShoppingCartSyncService
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util

class CartCheckoutSyncListener(val fragment: CartCheckoutFragment) :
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
