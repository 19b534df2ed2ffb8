package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R

/**
 * ViewHolder for location selection list items.
 * Holds the item views and the position it was created with.
 */
class LocationSelectionViewHolder(
    itemView: View,
    position: Int
) : RecyclerView.ViewHolder(itemView) {

    val titleText: TextView? = itemView.findViewById(R.id.location_title)
    val subtitleText: TextView? = itemView.findViewById(R.id.location_subtitle)

    val iconView: ImageView? = itemView.findViewById(R.id.location_icon)

    val checkIcon: ImageView? = itemView.findViewById(R.id.checkIcon)
    val arrowIcon: ImageView? = itemView.findViewById(R.id.arrowIcon)
    val badgeText: TextView? = itemView.findViewById(R.id.badgeText)

    val viewType: Int = position
}
