/*
 * Span lookup for a three-column grid that sizes each cell by the view type the fragment's
 * storeFavouriteListAdapter reports for that position.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import androidx.recyclerview.widget.GridLayoutManager

class StoreDetailRevampFragmentInitStoreFavouriteAdapterClosure7(private val fragment: StoreDetailRevampFragment) :
    GridLayoutManager.SpanSizeLookup() {

    // View types 0 and 2 take the full row of three spans
    override fun getSpanSize(position: Int): Int {
        // Type 1 and any other type take one span, so three such items share a row.
        return when (fragment.storeFavouriteListAdapter.getItemViewType(position)) {
            0 -> 3
            1 -> 1
            2 -> 3
            else -> 1
        }
    }
}
