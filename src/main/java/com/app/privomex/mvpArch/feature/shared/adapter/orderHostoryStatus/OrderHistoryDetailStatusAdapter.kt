/*
 * Binds each StatusList entry to one row of the status_rv_horizontal layout, one row per list
 * element. onCreateViewHolder inflates the row, and onBindViewHolder fills its title, date, icon
 * and connector lines from the entry at that position. An entry's active flag picks which image
 * URL Glide loads and which title colour is used. The colour is only set when the adapter's
 * context is non-null.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.orderHostoryStatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.orderHistoryDetail.OrderStatusMain
import com.app.foodmandu.model.response.orderHistoryDetail.StatusList
import com.bumptech.glide.Glide

class OrderHistoryDetailStatusAdapter(val context: Context?, val statusList: ArrayList<StatusList>,
                                      orderStatus:OrderStatusMain
) : RecyclerView.Adapter<OrderHistoryDetailStatusViewHolder>() {
              override fun getItemCount(): Int {
        return statusList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OrderHistoryDetailStatusViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.status_rv_horizontal, parent, false
        )
        return OrderHistoryDetailStatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderHistoryDetailStatusViewHolder, position: Int) {
        val statusItem = statusList[position]
        holder.apply {
            val statusImageView = statusIcon
            val statusIconTitle = titleText
            if (position<statusList.size-1){
                topLine.visibility=View.GONE
            }

            // Only the last entry hides its bottom line, so with four statuses position 3 loses it
            // and positions 0 to 2 keep theirs.
            if(position==statusList.size-1){
                bottomLine.visibility=View.GONE
                topLine.visibility=View.GONE
            }

            statusIconTitle.text = statusItem.statusTitle
            dateText.text=statusItem.date
            if (statusItem.active) {

                Glide.with(statusImageView.context).load(statusItem.activeImgUrl)
                    .into(statusImageView)

                // The title is matched by exact text: only an active "Order Changed" turns red,
                // and any other active title turns green.
                when (statusItem.statusTitle) {
                    "Order Changed" ->
                        context?.let { statusIconTitle.setTextColor(it.getColor(R.color.red)) }
                    else -> context?.let { statusIconTitle.setTextColor(it.getColor(R.color.green)) }
                }
            } else {

                    // Inactive entries always get the inactive image URL and a light gray title,
                    // whatever their title text.
                    Glide.with(statusImageView.context).load(statusItem.inactiveImgUrl)
                        .into(statusImageView)

                    context?.let {
                        statusIconTitle.setTextColor(it.getColor(R.color.light_gray))
                    }

            }
        }
    }
}
