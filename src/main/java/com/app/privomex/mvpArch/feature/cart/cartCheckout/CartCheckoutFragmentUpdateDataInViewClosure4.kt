/*
 * Applies a quantity change made on the checkout screen. It stores the new quantity on the item,
 * then either sends a user who is not logged in to login and closes the screen, or posts the
 * change to the server. The sync that follows the post is finished by CartCheckoutSyncListener.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import android.content.Intent

import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.http.ShoppingCartSyncServiceChangeCartItemClosure3
import com.app.foodmandu.model.Food
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.listeners.UpdateItemClickListener
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util

class CartCheckoutFragmentUpdateDataInViewClosure4(private val fragment: CartCheckoutFragment): UpdateItemClickListener{

    override fun onUpdateItemClick(integer: Int?, food: Food) {
        // Any applied coupon is cleared before the change is sent.
        fragment.userDetail?.coupon = ""

        val commentBefore = food.comment
        val quantityBefore = food.quantity

        // A null count becomes 0f, and the item is changed in place before the login check.
        food.quantity = (integer ?: 0).toFloat()

        if (Util.isLoggedIn().not()) {
            fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
            fragment.requireActivity().finish()
            return
        }

        Util.showProgress(fragment.activity)

        PrivoMexRestClient.postJson(
            ShoppingCartSyncServiceChangeCartItemClosure3(
                CartCheckoutSyncListener(fragment),
                fragment.requireContext()
            ), RequestParams().apply {
                put("VendorId", food.restaurantId)
                put("ProductId", food.foodId)
                // Sent as an Int, so a fractional quantity is truncated: 2.7f becomes 2.
                put("Quantity", food.quantity.toInt())
                put("Note", food.comment)
            }
        )
    }
}
