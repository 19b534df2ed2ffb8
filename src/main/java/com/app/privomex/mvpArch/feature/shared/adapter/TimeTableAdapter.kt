/*
 * Shows a list of timetable entries as rows with the day name, plus either the opening–closing
 * hours or a closed message, and highlights the entry marked as today. onCreateViewHolder inflates
 * each row and stores its child views in the holder, and onBindViewHolder then fills those views
 * for a position. A null list produces no rows.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.TimeTable
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.TimeTableViewHolder
import java.util.Locale

class TimeTableAdapter(
    private val activity: RestaurantDetailActivityK?,
    private val timeTables: List<TimeTable>?
) : RecyclerView.Adapter<TimeTableViewHolder>() {

    /**
     * Because a null list counts as zero rows, onBindViewHolder is only called with positions that
     * are valid indexes into a non-null list.
     */
    override fun getItemCount(): Int = timeTables?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.row_time_table, parent, false)
        // The child views are looked up once per holder, so each later bind reuses the stored
        // references.
        return TimeTableViewHolder(view).apply {
            openingTime = view.findViewById(R.id.tv_opening_time_label)
            closingTime = view.findViewById(R.id.tv_closing_time)
            container = view.findViewById<LinearLayout>(R.id.ll_container)
        }
    }

    override fun onBindViewHolder(timeViewHolder: TimeTableViewHolder, i: Int) {
        val timetable = timeTables?.get(i)
        timeViewHolder.apply {
            val openingTime = timeViewHolder.openingTime
            val closingTime = timeViewHolder.closingTime
            val day = timetable?.day

            openingTime?.text = day?.uppercase(Locale.getDefault())

            if (timetable?.isVendorClosed == true) {
                closingTime?.text = activity?.getString(R.string.msg_closed)
            } else {
                closingTime?.text = String.format(
                    "${timetable?.openingTime} - ${timetable?.closingTime}"
                )
            }

            // Both branches set the background and both text colors, because a recycled holder
            // would otherwise keep the highlight from the row it last showed.
            if (timetable?.isToday == true && activity != null) {
                container?.setBackgroundColor(activity.getColor(R.color.colorNavHead))

                openingTime?.setTextColor(activity.getColor(android.R.color.white))
                closingTime?.setTextColor(activity.getColor(android.R.color.white))
            } else {
                // When activity is null, this branch sets no colors.
                activity?.let {
                    container?.setBackgroundColor(activity.getColor(android.R.color.white))

                    openingTime?.setTextColor(activity.getColor(R.color.textColorMid))
                    closingTime?.setTextColor(activity.getColor(R.color.textColorMid))
                }
            }
        }
    }

}
