package com.app.foodmandu.feature.cart.recommendationDialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.model.listener.OnRecommendedProductClickListener

/** A recommended product's row in the basket dialog; RecommendationBasketClickListener steps its quantity. */
class RecommendationBasketViewHolder(
    itemView: View,
    @JvmField val quantityView: TextView?,
    @JvmField val listener: OnRecommendedProductClickListener
) : RecyclerView.ViewHolder(itemView) {
    @JvmField var quantity = 0
}
