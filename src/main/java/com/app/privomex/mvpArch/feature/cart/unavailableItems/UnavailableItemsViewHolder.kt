/*
 * Holds the item_name TextView of one row, found once when the holder is created so each bind can
 * reuse it.
 */
package com.app.foodmandu.mvpArch.feature.cart.unavailableItems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class UnavailableItemsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val itemName: TextView = itemView.findViewById<View>(R.id.item_name) as TextView
}
