/*
 * Caches the text and image views of a restaurant detail row at construction, so later binding
 * avoids repeated lookups.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.foodmandu.R

class RestaurantDetailViewHolder(itemView: View) : RestaurantDetailMainVH(itemView) {
    /**
     * A missing id gives null from findViewById, which shows up only when the field is used.
     */
    val nameText = itemView.findViewById<TextView>(R.id.name_text)
    val addressText = itemView.findViewById<TextView>(R.id.address_text)
    val phoneText = itemView.findViewById<TextView>(R.id.phone_text)
    val timingText = itemView.findViewById<TextView>(R.id.timing_text)
    val ratingText = itemView.findViewById<TextView>(R.id.rating_text)
    val coverImage = itemView.findViewById<ImageView>(R.id.cover_image)
    val logoImage = itemView.findViewById<ImageView>(R.id.logo_image)
}
