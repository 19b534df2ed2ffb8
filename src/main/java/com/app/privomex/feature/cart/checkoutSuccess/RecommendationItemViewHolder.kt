package com.app.privomex.feature.cart.checkoutSuccess

import androidx.recyclerview.widget.RecyclerView
import com.app.privomex.databinding.ItemRecommendationListBinding

class RecommendationItemViewHolder(
    val binding: ItemRecommendationListBinding,
    val listener: OnRecommendationClicked
) : RecyclerView.ViewHolder(binding.root)
