/*
 * Supplies a RecyclerView with rows inflated from the item_location layout, each wrapped in a
 * DeliveryAddressViewHolder.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.deliveryAddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemLocationBinding
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.DeliveryAddressViewHolder

class DeliveryAddressListAdapter : RecyclerView.Adapter<DeliveryAddressViewHolder>() {
  override fun getItemCount(): Int = throw NullPointerException()

  override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
    throw NullPointerException()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
    // Inflating with attachToRoot false lets the RecyclerView add the row itself, while the parent
    // still supplies the layout params.
    val newView = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)

    val binding = ItemLocationBinding.bind(newView)

    // The binding is built over the view just inflated, so its root is that same row.
    return DeliveryAddressViewHolder(binding.root)
  }
}
