/*
 * Shows a list of restaurants as single-choice rows, each showing the restaurant name and a check
 * mark only on the row at selectedPosition. A tap stores that row's position and rebinds the whole
 * list, so the earlier check disappears. selectedPosition starts at 0, so the first row is checked
 * before any tap.
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter.orderHistoryFilterAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.model.Restaurant

@StabilityInferred(parameters = 0)
class OrderHistoryFilterAdapterNew(val restaurants: ArrayList<Restaurant>) :
    RecyclerView.Adapter<OrderHistoryFilterViewHolder>() {
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderHistoryFilterViewHolder {
        return OrderHistoryFilterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_history_filter, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: OrderHistoryFilterViewHolder,
        position: Int
    ) {
        with(holder) {
            val restaurant = restaurants[position]
            val selectedPosition = this@OrderHistoryFilterAdapterNew.selectedPosition
            nameView.text = restaurant?.name
            // The check is matched against the holder's absoluteAdapterPosition, so with
            // selectedPosition 2 only the third row shows it.
            checkView.visibility =
                if (absoluteAdapterPosition == selectedPosition) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                this@OrderHistoryFilterAdapterNew.selectedPosition = this.absoluteAdapterPosition
                // Rebinding every row is what hides the old check, because only the tapped row's
                // position is known here.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return restaurants.size
    }
}
