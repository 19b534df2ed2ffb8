/*
 * Turns a no-argument click into the category-detail listener's item callback, passing the row
 * view, its current absolute adapter position and a third argument of 0.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import com.app.foodmandu.model.listener.CategoryDetailClickListener
import com.app.foodmandu.model.listener.OnClickListener

class CategoryDetailViewHolderCheckLoginStatusClosure(
    private val clickListener: CategoryDetailClickListener,
    private val holder: CategoryDetailViewHolder
) : OnClickListener {
    override fun onClicked() {
        clickListener.onItemClicked(holder.itemView, holder.absoluteAdapterPosition, 0)
    }
}
