/*
 * Shows the delivery dates as a row of chips in a RecyclerView and marks one of them as selected.
 * Each bind reads the date at the holder's current adapter position, sets its name, and picks text
 * colour and background from availability and selection. A tap stores the tapped position in
 * selectedPosition, reports it to clickListener, then redraws every row. selectedPosition starts
 * at 0, so the first date looks selected until the user taps.
 */
package com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.deliveryDateTime.AvailableDate
import com.app.foodmandu.model.listener.OnItemClickListener

class DeliveryDateAdapter(
    dates: List<AvailableDate>?,
    val clickListener: OnItemClickListener
) : RecyclerView.Adapter<DeliveryDateViewHolder>() {

    val dates: List<AvailableDate>? = dates

    var selectedPosition: Int = 0

    override fun getItemCount(): Int = dates?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryDateViewHolder {
        return DeliveryDateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_delivery_date_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DeliveryDateViewHolder, position: Int) {
        // The holder's live position is used rather than the position argument, which the local
        // val below shadows.
        val item = dates?.get(holder.absoluteAdapterPosition)
        val position = holder.absoluteAdapterPosition
        val selectedPosition = selectedPosition
        val itemContainer = holder.itemContainer
        val dateText = holder.dateText
        dateText.text = item?.name

        // A null item or null availability counts as unavailable, so the row gets grey text and a
        // plain border.
        if (item?.available == true) {
            if (selectedPosition == position) {
                dateText.setTextColor(holder.itemView.context.getColor(R.color.white))
                itemContainer.setBackgroundResource(R.drawable.bg_item_selected)
            } else {
                dateText.setTextColor(holder.itemView.context.getColor(R.color.white))
                itemContainer.setBackgroundResource(R.drawable.bg_border)
            }
        } else {
            dateText.setTextColor(holder.itemView.context.getColor(R.color.dialog_cancel_button))
            itemContainer.setBackgroundResource(R.drawable.bg_border)
        }

        // The listener is set on every row, available or not, so tapping a greyed date still moves
        // the selection.
        holder.itemView.setOnClickListener {
            this@DeliveryDateAdapter.selectedPosition = holder.absoluteAdapterPosition
            clickListener.onClick(holder.absoluteAdapterPosition)
            // Rebinding every row clears the highlight on the previously selected row.
            notifyDataSetChanged()
        }
    }

}
