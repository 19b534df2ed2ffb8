/*
 * Handles a click by opening the vendor type checker for the fragment's restaurant when the
 * network is up, and shows the no-internet dialog otherwise. Before starting that screen it sets
 * the shared sessionExpired flag. It adds the review_and_add extra only when the host is a
 * CartActivity whose title reads Review And Confirm.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import android.content.Intent
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.Util

class CartFragmentInitClickListenerClosure3(val cartFragment: CartFragment) : OnClickListener{
    override fun onClicked() {

        // Returns early when the fragment has no context, because every later step needs one.
        if (cartFragment.context == null) return

        if (Util.isNetworkConnected(cartFragment.context)) {
            BaseMvpActivity.sessionExpired = true

            val intent = Intent(cartFragment.context, VendorTypeCheckerActivity::class.java)
            intent.putExtra("vendorId", cartFragment.restaurantId)

            if (cartFragment.activity is CartActivity) {
                if ((cartFragment.context as CartActivity?)!!.titleView != null && (cartFragment.context as CartActivity?)!!.titleView?.text.toString() == "Review And Confirm") {
                    intent.putExtra("review_and_add", "")
                }
            }

            cartFragment.requireContext().startActivity(intent)
        } else {
            Util.showNoInternetDialog(cartFragment.context)
        }

    }
}
