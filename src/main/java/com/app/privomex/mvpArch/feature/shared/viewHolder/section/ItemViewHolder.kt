/*
 * Holds the name view of a section item; passing a null view throws at construction through the
 * non-null assertion.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.section

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class ItemViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    val nameView = view!!.findViewById<TextView>(R.id.category_item_name)
}
