/*
 * Holds the views of one active-order row, taken once from the generated binding so the adapter
 * can fill container, image, total, status and id without further lookups, plus the callback that
 * row clicks report to.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.databinding.ItemPendingLayoutBinding
import com.app.foodmandu.util.OrderItemCallback

class ActiveOrderViewHolder(
    binding: ItemPendingLayoutBinding,
    val activeOrderClicked: OrderItemCallback
) : RecyclerView.ViewHolder(binding.root) {
    val orderContainer: ConstraintLayout = binding.cclActiveOrder
    val restaurantImage: ImageView = binding.iconRestaurant
    val priceText: TextView = binding.orderTotal
    val statusText: TextView = binding.orderStatus
    val orderIdText: TextView = binding.orderId
}
