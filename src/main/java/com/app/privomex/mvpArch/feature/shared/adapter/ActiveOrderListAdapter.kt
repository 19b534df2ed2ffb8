/*
 * Shows active orders in a RecyclerView, one card per ActiveOrdersItem. onCreateViewHolder
 * inflates the item binding and hands the shared OrderItemCallback to each holder.
 * onBindViewHolder fills the holder's text views, attaches a click listener, loads the status
 * image with Glide and picks a background for the status label from the status text. A null list
 * is treated as empty.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks10.MultiClickListener
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemPendingLayoutBinding
import com.app.foodmandu.model.response.homePageLayout.ActiveOrdersItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ActiveOrderViewHolder
import com.app.foodmandu.util.OrderItemCallback
import com.bumptech.glide.Glide

class ActiveOrderListAdapter(
    orders: ArrayList<ActiveOrdersItem>?,
    private val callback: OrderItemCallback
) : RecyclerView.Adapter<ActiveOrderViewHolder>() {

    private val orders = orders

    override fun getItemCount(): Int {
        return this.orders?.size ?: 0
    }

    override fun onBindViewHolder(holder: ActiveOrderViewHolder, position: Int) {
        // This also smart-casts orders to non-null for the index below; with a null list
        // getItemCount is 0, so no position is ever bound.
        if (this.orders == null) return
        val histItem: ActiveOrdersItem? = this.orders[position]
        val img: ImageView = holder.restaurantImage
        val sts: TextView = holder.priceText
        holder.orderIdText.text = histItem?.vendorName
        // Kotlin's toString on a null orderNumber produces the text "null" rather than an empty
        // label.
        holder.statusText.text = histItem?.orderNumber.toString()
        holder.priceText.text = histItem?.orderStatus
        // A new listener is set on every bind so a recycled container carries the current holder
        // and item.
        holder.orderContainer.setOnClickListener(MultiClickListener(holder, histItem, 6))
        histItem?.statusImage?.let {
            // Only a non-empty image string starts a Glide load; otherwise the image view keeps
            // whatever it already shows.
            if (it.isNotEmpty()) {
                Glide.with(img.context).load(histItem?.statusImage).into(img)
            }
        }
        // Upper-casing makes the match case-insensitive, e.g. "Rider Assigned" hits RIDER
        // ASSIGNED. PROCESSING, PICK UP and PICKED UP share one background, and any other or null
        // status sets no background here.
        when (histItem?.orderStatus?.uppercase()) {
            "PROCESSING" -> {
                sts.setBackgroundResource(R.drawable.drawable_pick_up_bg)
            }
            "PICK UP" -> {
                sts.setBackgroundResource(R.drawable.drawable_pick_up_bg)

            }
            "RIDER ASSIGNED" -> {
                sts.setBackgroundResource(R.drawable.drawable_rider_assigned_bg)
            }
            "PICKED UP" -> {
                sts.setBackgroundResource(R.drawable.drawable_pick_up_bg)
            }
            "AT PICKUP POINT" -> {
                sts.setBackgroundResource(R.drawable.drawable_at_pickup_point_bg)
            }

            "DELIVERED" -> {
                sts.setBackgroundResource(R.drawable.drawable_order_delivered_bg)
            }
            "CANCELLED" -> {
                sts.setBackgroundResource(R.drawable.drawable_order_cancelled_bg)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOrderViewHolder {
        return ActiveOrderViewHolder(
            ItemPendingLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), callback
        )
    }
}
