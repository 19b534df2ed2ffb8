/*
 * Holds the Layout B callbacks as lateinit fields, so binding code must assign all three before a
 * click reads any of them, or Kotlin throws.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder
import app.home.HomeCategoryClickHandler

/*
* View holder for Layout B
* */
class LayoutBVH(view:View) : RecyclerView.ViewHolder(view){
    lateinit var enclosingViewFunctionality: HomeCategoryBinder
    lateinit var linkClickCallback: HomeCategoryBinder
    lateinit var seeMoreBehaviour : HomeCategoryClickHandler
}
