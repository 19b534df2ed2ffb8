/*
 * Keeps one item-click callback for a home layout row; it must be assigned before it is read, and
 * the view type is 0.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder

class LayoutOutOfOrderVH(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var onItemClickListener: HomeCategoryBinder

    companion object {
        const val VIEW_TYPE = 0
    }
}
