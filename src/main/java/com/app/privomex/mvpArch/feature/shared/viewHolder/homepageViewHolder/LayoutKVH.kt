/*
 * Carries three callbacks that binding code must assign before any click fires; reading one before
 * it is set throws UninitializedPropertyAccessException.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder
import app.home.HomeCategoryClickHandler

class LayoutKVH(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var onItemClickListener: HomeCategoryBinder
    lateinit var onLinkClickListener: HomeCategoryBinder
    lateinit var onViewAllClickListener: HomeCategoryClickHandler
}
