/*
 * Handles the cart's checkout click by running checks in order: local Food records exist, the
 * network is up, cart totals are loaded, and the home-delivery minimum is met. Each failed check
 * returns early with a dialog or toast. If the user is logged in and the fragment's food list is
 * non-empty, it packs CartFragment state into a Restaurant and a Bundle and swaps in
 * CartCheckoutFragment. Otherwise it opens login or shows a snackbar. All state is read from the
 * wrapped CartFragment; nothing is stored here.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.app.foodmandu.R
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.util.Util

class CartFragmentInitClickListenerClosure(val cartFragment: CartFragment) : OnClickListener{

    override fun onClicked() {
        // With no saved Food rows, the user sees the minimum-order warning. A missing or
        // unparsable vendorMinOrder falls back to 0, so a minimum of 300 shows as "300.00" and
        // none shows as "0.00".
        if (Food.getAll().size == 0) {
            val minimumOrder =
                String.format("%.2f", cartFragment.cartTotalMain?.vendor?.vendorMinOrder?.toString()?.toFloatOrNull() ?: 0f)
            Util.showWarningDialog(cartFragment.context,
                cartFragment.getString(R.string.minimum_order) + minimumOrder + cartFragment.getString(R.string.to_order))
            return
        }

        if (Util.isNetworkConnected(cartFragment.context)) {
            // Totals that are missing or not yet rendered as rows trigger a reload, and the user
            // is asked to retry rather than checking out on incomplete totals.
            if (cartFragment.cartTotalsList == null || cartFragment.cartTotalsList!!.isEmpty() || cartFragment.binding!!.totalsContainer.childCount <= 0) {
                cartFragment.reloadCartTotals()
                Toast.makeText(cartFragment.context, cartFragment.getString(R.string.please_try_again_later), Toast.LENGTH_SHORT).show()
                return
            }
            // The first totals entry is taken as the order amount and compared with the vendor
            // minimum, only for home delivery. For example, 250 against a minimum of 300 shows the
            // "300.00" warning and stops.
            if (cartFragment.cartTotalsList!![0].value.toFloat() < cartFragment.cartTotalMain?.vendor?.vendorMinOrder.toString().toFloat() && cartFragment.orderType == OrderType.HOMEDELIVERY) {
                val minimumOrder =
                    String.format("%.2f", cartFragment.cartTotalMain?.vendor?.vendorMinOrder.toString().toFloat())
                Util.showWarningDialog(cartFragment.context,
                    cartFragment.getString(R.string.minimum_order)+minimumOrder+cartFragment.getString(R.string.to_order))
                return
            }

            if(Util.isNetworkConnected(cartFragment.context)){
                if (Util.isLoggedIn() && cartFragment.foodList != null && cartFragment.foodList!!.size > 0) {
                    if (cartFragment.activity != null && cartFragment.activity is BaseMvpActivity<*, *>) {
                        (cartFragment.activity as BaseMvpActivity<*, *>?)?.hideNavIcon()
                    }
                    val restaurant = Restaurant()
                    restaurant.vendorLogo =cartFragment.cartTotalMain?.vendor?.vendorLogo
                    restaurant.restaurantId = cartFragment.restaurantId
                    restaurant.name = cartFragment.cartTotalMain?.vendor?.vendorName
                    restaurant.distance = cartFragment.binding?.tvDistance?.text.toString()
                    restaurant.openingHours = cartFragment.cartTotalMain?.vendor?.openingHours
                    restaurant.minimumOrderAmount = cartFragment.cartTotalMain?.vendor?.vendorMinOrder.toString()
                    // The loop keeps the last index whose label exactly matches "DELIVERY CHARGE".
                    // With no match, null is stored under intent_delivery_charge.
                    var deliveryChargePos: Int? = null
                    for (i in cartFragment.cartTotalsList!!.indices) {
                        if (cartFragment.cartTotalsList!![i].label.equals("DELIVERY CHARGE"))
                            deliveryChargePos = i
                    }
                    val fragment: Fragment = CartCheckoutFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("intent_restaurant_data_cart", restaurant)
                    bundle.putSerializable("intent_order_type", cartFragment.orderType)
                    bundle.putSerializable("intent_cart_id", cartFragment.cartIdString)
                    bundle.putSerializable("intent_delivery_charge", deliveryChargePos?.let { cartFragment.cartTotalsList!![it].value })
                    bundle.putSerializable("intent_subtotal", cartFragment.totalPrice)
                    bundle.putBoolean("is_from_reorder", cartFragment.fromReorder ?: false)
                    bundle.putString("STORE", cartFragment.sourceType)
                    fragment.arguments = bundle

                    // The context is cast to FragmentActivity to reach its fragment manager. A
                    // null context leaves the transaction null, so the click does nothing.
                    val transaction: FragmentTransaction? = cartFragment.context
                        ?.let { (it as FragmentActivity).supportFragmentManager.beginTransaction() }

                    transaction?.replace(R.id.main_layout_container, fragment, "CartCheckoutFragment")
                    // Putting the checkout on the back stack lets Back return to this cart.
                    transaction?.addToBackStack(null)
                    transaction?.commit()

                }else if (!Util.isLoggedIn()){
                    // This branch is reached only when the user is not logged in.
                    cartFragment.startActivity(Intent(cartFragment.context, LoginActivity::class.java))
                }else if (cartFragment.foodList == null || cartFragment.foodList?.size==0){
                    // This branch is reached only for a logged-in user whose food list is null or
                    // empty.
                    cartFragment.showSnackbar(cartFragment.getString(R.string.alert_un_prosecc_order))
                }

            }else{
                Util.showNoInternetDialog(cartFragment.context)
            }

        } else {
            Util.showNoInternetDialog(cartFragment.context)
        }
    }
}
