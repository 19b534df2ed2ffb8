/*
 * Holds the title view of a section header; passing a null view throws at construction through the
 * non-null assertion.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.section

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class HeaderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    val titleView = view!!.findViewById<TextView>(R.id.section_category)
}
