/*
 * Holds Layout I's enclosing-view and link callbacks as lateinit fields, which must be assigned
 * before either is invoked.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder

/*
* View Holder for Layout I
* */
class LayoutIVH(view: View) : RecyclerView.ViewHolder(view){
    lateinit var enclosingViewFunctionality: HomeCategoryBinder
    lateinit var linkClickCallback: HomeCategoryBinder
}
