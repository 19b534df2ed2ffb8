package com.app.foodmandu.feature.cart.recommendationDialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Offers the products recommended for a basket. Arguments: INTENT_FOOD_RECOMMENDATION,
 * INTENT_SHOPPING_CART_ID, INTENT_IS_UPDATE, INTENT_CART_PRODUCT_ID.
 */
class RecommendationsBasketDialogFragment : DialogFragment() {

    var shoppingCartId: Int = 0
    var isUpdate: Boolean = false
    var cartProductIds: ArrayList<Int>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val recommendation = arguments?.getSerializable("INTENT_FOOD_RECOMMENDATION")?.toString()
        shoppingCartId = arguments?.getInt("INTENT_SHOPPING_CART_ID") ?: 0
        isUpdate = arguments?.getBoolean("INTENT_IS_UPDATE") ?: false
        cartProductIds = arguments?.getIntegerArrayList("INTENT_CART_PRODUCT_ID")
        return AlertDialog.Builder(requireContext())
            .setMessage(recommendation)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }
}
