package com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class DeliveryDateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateText: TextView = view.findViewById(R.id.txt_date)
    val itemContainer: FrameLayout = view.findViewById(R.id.layout_item_root)
}
