package com.app.privomex.mvpArch.feature.cart.cartCheckout

import android.content.Intent

import com.app.privomex.apiInterface.RequestParams
import com.app.privomex.feature.http.ShoppingCartSyncServiceChangeCartItemClosure3
import com.app.privomex.model.Food
import com.app.privomex.mvpArch.feature.login.LoginActivity
import com.app.privomex.mvpArch.feature.shared.listeners.UpdateItemClickListener
import com.app.privomex.network.PrivoMexRestClient
import com.app.privomex.util.Util

class CartCheckoutFragmentUpdateDataInViewClosure4(private val fragment: CartCheckoutFragment): UpdateItemClickListener{

    override fun onButtonClicked(integer: Int, food: Food) {
        fragment.userDetail?.coupon = ""

        val commentBefore = food.comment
        val quantityBefore = food.quantity

        food.quantity = integer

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
                put("Quantity", food.quantity.toInt())
                put("Note", food.comment)
            }
        )
    }
}
