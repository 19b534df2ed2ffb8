/*
 * Finds a sub row's title, subtitle and icon once, as the holder is built, so binding it needs no
 * further lookups.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.foodmandu.R

class RestaurantDetailSubVH(view: View) : RestaurantDetailMainVH(view) {
    val titleText = view.findViewById<TextView>(R.id.title_text)
    val subtitleText = view.findViewById<TextView>(R.id.subtitle_text)
    val iconImage = view.findViewById<ImageView>(R.id.icon_image)
}
