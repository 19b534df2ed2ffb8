/*
 * Holds the name and quantity labels of one existing cart item row, so a bind does not need to
 * search the view tree.
 */
package com.app.foodmandu.mvpArch.feature.cart.existingItems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class ExistingItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameText: TextView = view.findViewById<View>(R.id.txt_name) as TextView
    val quantityText: TextView = view.findViewById<View>(R.id.txt_quantity) as TextView
}
