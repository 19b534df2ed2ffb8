/*
 * Holds the name text and check image of one filter row, looked up once when the row is inflated
 * so the adapter's binds reuse them; the layout must have both ids with these view types.
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter.orderHistoryFilterAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R

@StabilityInferred(parameters = 0)
class OrderHistoryFilterViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById<View>(R.id.tvNameView) as TextView
    val checkView: ImageView = view.findViewById<View>(R.id.ivCheckView) as ImageView
}
