/*
 * Sets up one recommendation row whose nested list scrolls horizontally and reports clicks through
 * the shared callback.
 */
package com.app.foodmandu.feature.cart.checkoutSuccess

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemRecommendationMainBinding
import com.app.foodmandu.model.checkOutRecommendation.RecommendationItem

class RecommendationBaseViewHolder(
    val binding: ItemRecommendationMainBinding,
    val listener: OnRecommendationClicked
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The parent adapter refills this same list on every bind rather than replacing it.
     */
    val items = ArrayList<RecommendationItem>()
    /**
     * This must stay declared after items because it reads items while initialising.
     */
    val itemAdapter = RecommendationItemAdapter(items, listener)

    init {
        val context = itemView.context
        val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.apply {
            layoutManager = horizontalLayoutManager
            adapter = itemAdapter
        }
    }
}
