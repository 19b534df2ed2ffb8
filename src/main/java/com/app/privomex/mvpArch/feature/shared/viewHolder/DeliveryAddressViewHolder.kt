/*
 * A plain holder that wraps the row view and keeps no other references.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DeliveryAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(
    itemView
)
