package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder
import app.home.HomeCategoryClickHandler

/*
* View Holder for Category section
* This is for home page
* */
class LayoutCategoryVH(view: View) : RecyclerView.ViewHolder(view){
    lateinit var categoryClickCallback: HomeCategoryClickHandler
    lateinit var linkClickCallback: HomeCategoryBinder
}
