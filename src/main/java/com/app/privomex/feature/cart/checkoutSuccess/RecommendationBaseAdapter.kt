/*
 * Shows each recommendation section as a row with its title and a nested horizontal list. Each
 * view holder owns a mutable item list that it shares with its inner adapter. Binding refills that
 * list in place and then notifies the inner adapter so the nested list redraws.
 */
package com.app.foodmandu.feature.cart.checkoutSuccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemRecommendationMainBinding
import com.app.foodmandu.model.checkOutRecommendation.RecommendationData

class RecommendationBaseAdapter(
    private val items: List<RecommendationData>?,
    private val clickListener: OnRecommendationClicked
) : RecyclerView.Adapter<RecommendationBaseViewHolder>() {

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecommendationBaseViewHolder, position: Int) {
        if (items.isNullOrEmpty()) return

        val item = items[position]

        holder.binding.title.text = item.title
        // Clearing first keeps a recycled holder from showing a previous section's items alongside
        // the new ones.
        holder.items.clear()

        holder.items.addAll(item.items)

        holder.itemAdapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationBaseViewHolder {
        val view = ItemRecommendationMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendationBaseViewHolder(view, clickListener)
    }
}
