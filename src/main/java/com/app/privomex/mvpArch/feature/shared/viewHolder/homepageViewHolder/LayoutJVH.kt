/*
 * Holds the two Layout J callbacks as lateinit fields; binding code assigns them before any click
 * invokes one.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder

/*
* ViewHolder for Layout J
* */
class LayoutJVH(view: View): RecyclerView.ViewHolder(view) {
    lateinit var enclosingViewFunctionality: HomeCategoryBinder
    lateinit var linkClickCallback: HomeCategoryBinder
}
