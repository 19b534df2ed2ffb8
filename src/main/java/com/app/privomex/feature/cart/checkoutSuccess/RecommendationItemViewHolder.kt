/*
 * Holds the view binding for one recommendation list entry, plus the shared click callback.
 */
package com.app.foodmandu.feature.cart.checkoutSuccess

import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemRecommendationListBinding

class RecommendationItemViewHolder(
    val binding: ItemRecommendationListBinding,
    val listener: OnRecommendationClicked
) : RecyclerView.ViewHolder(binding.root)
