package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import com.app.foodmandu.feature.custom.OnHomeElementClickListener
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.ReferenceItem

/*
* Click Listener class for Layout A
* */
class LayoutAVHBindClosure(private val items: List<*>, private val holder: LayoutAVH,private val category:HomeCategoryItems) :
    OnHomeElementClickListener {
    /*
    * click listener for op item of A
    * */
    override fun onElementClicked() {
        holder.seeMoreBehaviour.invoke(category)

    }

    /*
    * click listener for items under category
    * */
    override fun onItemClicked(position: Int, childPosition: Int) {
        ReferenceItem.getLinkInfo((items[position] as ReferenceItem).linkId)?.let {

            holder.categoryClickController.invoke(
                it,
                it.layoutName,
                childPosition
            )
        }
    }
}
