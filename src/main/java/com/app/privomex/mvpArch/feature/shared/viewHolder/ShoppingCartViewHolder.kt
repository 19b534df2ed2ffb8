/*
 * Caches the views of one shopping-cart line when the holder is created, so binding sets name,
 * quantity, prices and image without lookups.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class ShoppingCartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemNameText = view.findViewById<TextView>(R.id.item_name)
    val quantityText = view.findViewById<TextView>(R.id.quantity)
    /**
     * priceText holds the unit_price view, kept apart from totalText's total_price.
     */
    val priceText = view.findViewById<TextView>(R.id.unit_price)
    val totalText = view.findViewById<TextView>(R.id.total_price)
    val productImage = view.findViewById<ImageView>(R.id.product_image)
}
