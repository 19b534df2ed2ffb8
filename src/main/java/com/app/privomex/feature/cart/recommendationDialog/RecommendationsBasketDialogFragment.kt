/*
 * Shows the recommended products of a basket in an AlertDialog. onCreateDialog reads the
 * recommendation, basket id, update flag and cart product ids from the arguments, binds the title
 * and link title, and lists the recommendation's foods through the inner adapter. Each row holder
 * carries this fragment as its OnRecommendedProductClickListener, through which quantities arrive
 * at onAddClicked or onMinusClicked. changeQuantity stores the quantity on the food and asks the
 * presenter of the fragment tagged CartFragment to add it to the basket. The OK button only
 * dismisses.
 */
package com.app.foodmandu.feature.cart.recommendationDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.DialogRecommendedProductsBasketBinding
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ProductRecommendation
import com.app.foodmandu.model.listener.OnRecommendedProductClickListener
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import recommendation.RecommendationBasketClickListener

/**
 * Offers the products recommended for a basket (INTENT_FOOD_RECOMMENDATION, the totals' ProductRecommendation): its title,
 * and a row per product with its name, price and quantity. A row's + and - (RecommendationBasketClickListener) step the
 * quantity, which the basket screen puts into the basket on the server, then shows with its totals.
 * Also INTENT_SHOPPING_CART_ID, INTENT_IS_UPDATE, INTENT_CART_PRODUCT_ID.
 */
class RecommendationsBasketDialogFragment : DialogFragment(), OnRecommendedProductClickListener {

    /**
     * The basket the added products go to; getInt gives 0 when the argument is absent.
     */
    var shoppingCartId: Int = 0
    var isUpdate: Boolean = false
    var cartProductIds: ArrayList<Int>? = null
    var recommendation: ProductRecommendation? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The nullable cast accepts a missing argument, but a different Serializable under this
        // key throws ClassCastException.
        recommendation = arguments?.getSerializable("INTENT_FOOD_RECOMMENDATION") as ProductRecommendation?
        shoppingCartId = arguments?.getInt("INTENT_SHOPPING_CART_ID") ?: 0
        isUpdate = arguments?.getBoolean("INTENT_IS_UPDATE") ?: false
        cartProductIds = arguments?.getIntegerArrayList("INTENT_CART_PRODUCT_ID")
        // Inflated with a null root, so the root's layout_* attributes are not applied; the view
        // enters the dialog through setView.
        val binding = DialogRecommendedProductsBasketBinding.bind(layoutInflater.inflate(R.layout.dialog_recommended_products_basket, null))
        binding.titleText.text = recommendation?.title
        binding.messageText.text = recommendation?.linkTitle
        binding.productsList.layoutManager = LinearLayoutManager(requireContext())
        // orEmpty gives an empty list when the recommendation or its food list is null, so the
        // dialog still opens, with no rows.
        binding.productsList.adapter = ProductsAdapter(recommendation?.foodList.orEmpty())
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }

    // the quantity a row was stepped to (0 takes the product out) goes into the basket through the basket screen
    override fun onAddClicked(position: Int, quantity: Int) = changeQuantity(position, quantity)

    override fun onMinusClicked(position: Int, quantity: Int) = changeQuantity(position, quantity)

    /**
     * A position past the list, a null food, or no CartFragment in the parent fragment manager
     * ends the call quietly. Otherwise the food keeps the new quantity, so a later rebind of that
     * row shows it. The basket presenter then gets the restaurant id, quantity, food id, basket id
     * and an empty string.
     */
    private fun changeQuantity(position: Int, quantity: Int) {
        val food = recommendation?.foodList?.getOrNull(position) ?: return
        food.quantity = quantity.toFloat()
        // Found by tag, so this only works while the basket screen sits in the same fragment
        // manager under the tag CartFragment.
        val basket = parentFragmentManager.findFragmentByTag("CartFragment") as CartFragment? ?: return
        basket.presenter.addToCart(food.restaurantId, quantity, food.foodId, shoppingCartId, "")
    }

    inner class ProductsAdapter(val foods: List<Food?>) : RecyclerView.Adapter<RecommendationBasketViewHolder>() {
        override fun getItemCount() = foods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationBasketViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_product_basket, parent, false)
            // The quantity text view is looked up once per holder here rather than on every bind.
            val holder = RecommendationBasketViewHolder(view, view.findViewById(R.id.quantityText), this@RecommendationsBasketDialogFragment)
            // The listeners are bound to the holder, not a fixed position, so they stay valid as
            // the holder is reused. The two differ only in their last argument.
            view.findViewById<android.view.View>(R.id.plusImage).setOnClickListener(RecommendationBasketClickListener(holder, 0))
            view.findViewById<android.view.View>(R.id.minusImage).setOnClickListener(RecommendationBasketClickListener(holder, 1))
            return holder
        }

        override fun onBindViewHolder(holder: RecommendationBasketViewHolder, position: Int) {
            // A null food returns early and leaves the recycled row showing whatever it was last
            // bound to.
            val food = foods[position] ?: return
            // The food's Float quantity is truncated to an Int, e.g. 2.7 becomes 2.
            holder.quantity = food.quantity.toInt()
            holder.itemView.findViewById<TextView>(R.id.nameText).text = food.name
            // The price gets two decimals after the rs string, e.g. 150.5 is shown as the rs text
            // followed by 150.50.
            holder.itemView.findViewById<TextView>(R.id.priceText).text = getString(R.string.rs) + String.format("%.2f", food.price)
            holder.quantityView?.text = holder.quantity.toString()
        }
    }
}
