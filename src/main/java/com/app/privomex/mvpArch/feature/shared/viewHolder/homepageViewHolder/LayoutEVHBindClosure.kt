/*
 * Routes Layout E clicks to the holder's callbacks: an element click passes the whole category to
 * seeMoreBehaviour, and an item click looks up the tapped entry's link.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import com.app.foodmandu.feature.custom.OnHomeElementClickListener
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.ReferenceItem

/*
* Click Listener for item of LayoutEVH class
* */
class LayoutEVHBindClosure(private val items: List<*>, private val holder: LayoutEVH,private val category:HomeCategoryItems) :OnHomeElementClickListener{
    override fun onElementClicked() {
        holder.seeMoreBehaviour.invoke(category)
    }

    override fun onItemClicked(position: Int, childPosition: Int) {
        // The position must index a ReferenceItem in items; if getLinkInfo returns null, no
        // callback runs.
        ReferenceItem.getLinkInfo((items[position]as ReferenceItem).linkId)?.let {
            holder.linkClickCallback.invoke(it, it.layoutName,childPosition)
        }
    }
}
