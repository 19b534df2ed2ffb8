/*
 * Shows one group's food search results as grid cells with each item's name and price. A cell
 * click goes to the shared listener with the group's position and the cell's position.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.universalSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.FoodItemDTO
import com.app.foodmandu.model.listener.FoodItemSearchListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.universalSearch.ChildAdapterUniversalSearchViewHolder

class UniversalSearchChildAdapterNew(
    val foodItems: List<FoodItemDTO?>,
    val parentPosition: Int,
    val listener: FoodItemSearchListener
) : RecyclerView.Adapter<ChildAdapterUniversalSearchViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChildAdapterUniversalSearchViewHolder {

        // The view is inflated with attachToParent set to false because RecyclerView attaches the
        // row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_revamp_universal_search_grid_child, parent, false
        )
        return ChildAdapterUniversalSearchViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return foodItems.size
    }

    override fun onBindViewHolder(
        holder: ChildAdapterUniversalSearchViewHolder,
        position: Int
    ) {
        holder.apply {
            // Items may be null, and a null item leaves the name empty.
            val item = foodItems[position]
            this.nameView.text = item?.name
            // Formats the price to two decimals, so 150.5 shows as "Rs. 150.50". The format uses
            // the default locale, which decides the decimal separator.
            this.priceView.text = "Rs. %.2f".format(item?.price)
            itemView.setOnClickListener {
                // absoluteAdapterPosition is read when the click happens, so the reported index
                // follows later inserts or moves rather than the position at bind time.
                listener.onChildItemClicked(parentPosition, absoluteAdapterPosition, selectable)
            }

        }

    }
}
