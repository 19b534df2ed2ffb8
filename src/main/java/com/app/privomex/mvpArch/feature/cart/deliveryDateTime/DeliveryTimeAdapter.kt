/*
 * Shows the delivery time slots as a list in a RecyclerView and keeps track of which slot is
 * selected. Each bind takes the slot at the holder's current adapter position, sets its name, and
 * styles it by availability and by whether it matches selectedPosition. A tap records that
 * position, passes it to clickListener and redraws all rows. Selection starts at index 0, so the
 * first slot is drawn as chosen before any tap.
 */
package com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.deliveryDateTime.TimeSlot
import com.app.foodmandu.model.listener.OnItemClickListener

class DeliveryTimeAdapter(
    slots: ArrayList<TimeSlot>?,
    val clickListener: OnItemClickListener
) : RecyclerView.Adapter<DeliveryTimeViewHolder>() {

    /**
     * The ArrayList given to the constructor is exposed here only through the read-only List type.
     */
    val slots: List<TimeSlot>? = slots

    var selectedPosition: Int = 0

    override fun getItemCount(): Int = slots?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryTimeViewHolder {

        return DeliveryTimeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_delivery_time_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DeliveryTimeViewHolder, position: Int) {

        val item = slots?.get(holder.absoluteAdapterPosition)
        val selectedPosition = selectedPosition
        val position = holder.absoluteAdapterPosition
        val itemContainer = holder.itemContainer
        val timeText = holder.timeText
        timeText.text = item?.name

        // A slot whose availability is null or false is drawn grey on the default background.
        if (item?.available == true) {

            if (selectedPosition == position) {
                timeText.setTextColor(holder.itemView.context.getColor(R.color.white))
                itemContainer.setBackgroundResource(R.drawable.bg_item_time_selected)
            } else {
                timeText.setTextColor(holder.itemView.context.getColor(R.color.white))
                itemContainer.setBackgroundResource(R.drawable.bg_item_time_default)
            }

        } else {
            timeText.setTextColor(holder.itemView.context.getColor(R.color.dialog_cancel_button))
            itemContainer.setBackgroundResource(R.drawable.bg_item_time_default)
        }
        // Unavailable slots also get this listener, so a tap on one still changes the selection.
        holder.itemView.setOnClickListener {
            this@DeliveryTimeAdapter.selectedPosition = holder.absoluteAdapterPosition
            clickListener.onClick(holder.absoluteAdapterPosition)
            // A full redraw is needed because the old and new selected rows both change style.
            notifyDataSetChanged()
        }
    }

}
