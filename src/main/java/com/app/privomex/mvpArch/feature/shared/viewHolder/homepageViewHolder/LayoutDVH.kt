/*
 * Holds Layout D's link and enclosing-view callbacks as lateinit fields, which binding code must
 * set before either is invoked.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder

/*
* ViewHolder for Layout D
* */
class LayoutDVH(view: View) : RecyclerView.ViewHolder(view){
    lateinit var linkClickCallback: HomeCategoryBinder
    lateinit var enclosingViewFunctionality: HomeCategoryBinder

}
