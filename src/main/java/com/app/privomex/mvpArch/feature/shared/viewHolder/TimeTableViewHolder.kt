/*
 * Holds nullable views for one timetable row, a container plus opening and closing time text
 * views, all assigned after construction.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TimeTableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var container: LinearLayout? = null
    var openingTime: TextView? = null
    var closingTime: TextView?  = null
}
