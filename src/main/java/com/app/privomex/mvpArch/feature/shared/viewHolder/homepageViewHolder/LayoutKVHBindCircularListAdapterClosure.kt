/*
 * Routes clicks from one home category list to the callbacks stored on its LayoutKVH holder. A
 * view-all click passes the category, and an item click passes the link resolved for that item.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import com.app.foodmandu.feature.custom.OnHomeElementClickListener
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.Link
import com.app.foodmandu.model.ReferenceItem

class LayoutKVHBindCircularListAdapterClosure(
    val items: List<Any>,
    val holder: LayoutKVH,
    val category: HomeCategoryItems
) : OnHomeElementClickListener {
    override fun onElementClicked() {
        holder.onViewAllClickListener.invoke(category)
    }

    override fun onItemClicked(position: Int, subPosition: Int) {
        // Throws ClassCastException if the item at the clicked position is not a ReferenceItem.
        val refItem = items[position] as ReferenceItem
        // When no link is found for the id, the click is dropped and the holder is not called.
        val link: Link = ReferenceItem.getLinkInfo(refItem.linkId) ?: return
        holder.onLinkClickListener.invoke(link, link.layoutName, subPosition)
    }
}
