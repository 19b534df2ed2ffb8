/*
 * Holds the label and container of one delivery time row, found by id when the holder is built.
 * Each cast throws if its view is missing.
 */
package com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class DeliveryTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val timeText: TextView = view.findViewById<View>(R.id.txt_date) as TextView
    val itemContainer: FrameLayout = view.findViewById<View>(R.id.layout_item_root) as FrameLayout
}
