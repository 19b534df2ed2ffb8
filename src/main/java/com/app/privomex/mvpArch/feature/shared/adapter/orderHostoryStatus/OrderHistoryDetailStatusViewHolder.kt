/*
 * Holds the views of one order status row: a top line, a bottom line, a status icon, a title and a
 * date. It looks them up once, when the holder is built.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.orderHostoryStatus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class OrderHistoryDetailStatusViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Each lookup ends in !!, so a layout missing any of these ids throws when the holder is
     * constructed.
     */
    val topLine: ImageView = view.findViewById(R.id.imageViewTopLine)!!
    val bottomLine: ImageView = view.findViewById(R.id.imageViewBottomLine)!!
    val statusIcon: ImageView = view.findViewById(R.id.imageViewRepresentItemStatus)!!
    val titleText: TextView = view.findViewById(R.id.textViewText)!!
    val dateText: TextView = view.findViewById(R.id.textViewDate)!!
}
