/*
 * Forwards Layout J element clicks to the holder's linkClickCallback, looking up the link directly
 * by the given id rather than by list position.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import com.app.foodmandu.feature.custom.OnLayoutJElementClickListener
import com.app.foodmandu.model.ReferenceItem

/*
* Click Listener for Layout J
* */
class LayoutJVHBindLargeVerticalAndSliderAdapterClosure(private val holder :LayoutJVH) : OnLayoutJElementClickListener{
    override fun onLayoutElementClicked(position: Int, id: Long) {
        // No callback runs when getLinkInfo finds no link for the id.
        ReferenceItem.getLinkInfo(id)?.let {
            holder.linkClickCallback.invoke(it, it.layoutName, position)
        }
    }

}
