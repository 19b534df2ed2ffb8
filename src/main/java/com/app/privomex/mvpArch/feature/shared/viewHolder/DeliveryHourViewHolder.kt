/*
 * Keeps a delivery-hour row's binding and a nullable context for the adapter to use when it binds
 * data.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.databinding.AdapterDeliveryHourBinding

class DeliveryHourViewHolder(
    val binding: AdapterDeliveryHourBinding,
    val context: Context?
) : RecyclerView.ViewHolder(binding.root)
