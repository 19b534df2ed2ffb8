/*
 * Shows a list of item name strings in a RecyclerView, one text row per entry, using
 * UnavailableItemsViewHolder for each row.
 */
package com.app.foodmandu.mvpArch.feature.cart.unavailableItems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class UnavailableItemsAdapter(
    private val items: ArrayList<String>?
) : RecyclerView.Adapter<UnavailableItemsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnavailableItemsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_unavailable_item_message, parent, false)
        return UnavailableItemsViewHolder(view)
    }

    /**
     * A null list and an empty list both give zero, so onBindViewHolder is never called for them
     * and get never runs on a null list.
     */
    override fun getItemCount(): Int = items?.takeIf { it.isNotEmpty() }?.size ?: 0

    override fun onBindViewHolder(holder: UnavailableItemsViewHolder, position: Int) {
        val restrictedItem = items?.get(position)
        holder.itemName.text = restrictedItem
    }
}
