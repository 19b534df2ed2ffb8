/*
 * Routes Layout D item clicks to the holder's linkClickCallback, while element clicks are ignored.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import com.app.foodmandu.feature.custom.OnHomeElementClickListener
import com.app.foodmandu.model.ReferenceItem

/*
* Click listener class for Layout D
* */
class LayoutDVHBindClosure(
    private val items: List<*>,
    private val holder: LayoutDVH
) : OnHomeElementClickListener{
    override fun onElementClicked() {

    }

    override fun onItemClicked(position: Int, childPosition: Int) {
        // The position must index a ReferenceItem in items, or the indexing or the cast throws; a
        // null result from getLinkInfo skips the callback.
        ReferenceItem.getLinkInfo((items[position] as ReferenceItem).linkId)?.let {
            holder.linkClickCallback.invoke(it, it.layoutName, childPosition)
        }
    }
}
