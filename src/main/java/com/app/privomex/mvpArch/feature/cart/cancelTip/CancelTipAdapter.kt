/*
 * Binds the cancel-tip feedback list to chip views and styles each chip as selected or not from
 * the item's isSelected flag. Clicks go through CancelTipVH to the given listener.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.listener.OnItemClickListener

class CancelTipAdapter(
    private val feedbacks: List<CancelTipFeedback>?,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<CancelTipVH>() {

    /**
     * A null list shows no rows rather than failing.
     */
    override fun getItemCount(): Int = feedbacks?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelTipVH {
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_tip, parent, false)
        return CancelTipVH(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: CancelTipVH, position: Int) {
        val feedback = feedbacks?.get(position)
        val frame = holder.selectionFrame
        val title = holder.titleView
        title.text = feedback?.value

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // previous item's selection look.
        if (feedback?.isSelected == true) {
            frame.setBackgroundResource(R.drawable.ic_name_chip_circle)
            title.setTextColor(holder.itemView.context.getColor(R.color.white))
        } else {
            frame.setBackgroundResource(R.drawable.bg_chip_circle)
            title.setTextColor(holder.itemView.context.getColor(R.color.color_text))
        }
    }
}
