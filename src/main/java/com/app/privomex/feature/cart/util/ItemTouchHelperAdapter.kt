package com.app.foodmandu.feature.cart.util

/** An adapter whose rows [SimpleItemTouchHelperCallback] lets the user drag or swipe away. */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDismiss(position: Int)
}
