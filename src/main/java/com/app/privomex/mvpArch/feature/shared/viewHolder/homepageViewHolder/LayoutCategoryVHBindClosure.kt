package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import com.app.foodmandu.feature.custom.OnHomeElementClickListener
import com.app.foodmandu.model.listener.CategoryItem

/*

    * Click listener for category
    * Home's category section click listener
    * */
class LayoutCategoryVHBindClosure(private val holder: LayoutCategoryVH, private val categories : ArrayList<*>) :OnHomeElementClickListener{
    override fun onElementClicked() {

    }

    override fun onItemClicked(position: Int, childPosition: Int) {
        /*
                 * Here layout category item always return item ad cagetoryitem
                 */
        holder.categoryClickCallback.invoke((categories[position] as CategoryItem).categoryId)

    }
}
