/*
 * Shows one row per VendorTimingDto with the day name and an opening–closing time string, and
 * highlights the row for today. The Context given to the adapter is passed into each holder, and
 * the bind step uses the holder's context to format the times through the timing string resource.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.AdapterDeliveryHourBinding
import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.DeliveryHourViewHolder
import java.time.LocalDate

class DeliveryHourAdapter(private val context: Context?, private val vendorTiming : List<VendorTimingDto>) : RecyclerView.Adapter<DeliveryHourViewHolder>() {
    override fun getItemCount(): Int {
        return vendorTiming.size
    }

    override fun onBindViewHolder(holder: DeliveryHourViewHolder, position: Int) {
        val hour: VendorTimingDto? = vendorTiming[position]
        holder.binding.apply {
            // DayOfWeek names are upper-case English such as MONDAY, so both sides are
            // lower-cased; a day value of "Monday" then matches on a Monday in the device's
            // default time zone.
            val todayName : String = LocalDate.now().dayOfWeek.name.lowercase().toString()
            if(hour?.day?.lowercase() ==  todayName ) {
                // Both branches set a background, so a recycled row never keeps the today
                // highlight from another day.
                holder.itemView.setBackgroundResource(R.drawable.shape_time_today)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_time_default)
            }
            hourLabel.text = hour?.day
            // If the holder has no context the safe call yields null and the label shows empty.
            timeLabel.text =
                holder.context?.getString(R.string.timing, hour?.openingTime, hour?.closingTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryHourViewHolder {
        val inflated: AdapterDeliveryHourBinding = AdapterDeliveryHourBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return DeliveryHourViewHolder(inflated, context)
    }

}
