/*
 * Span lookup for a three-column grid that sizes each cell by the view type the fragment's
 * storeSubCategoryListRevampAdapter reports for that position.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import androidx.recyclerview.widget.GridLayoutManager

class StoreDetailRevampFragmentInitSubCategoryAndProductAdapterClosure7(private val fragment: StoreDetailRevampFragment) :
    GridLayoutManager.SpanSizeLookup() {

    // View types 0 and 2 take the full row of three spans
    override fun getSpanSize(position: Int): Int {
        // Any type other than 0 or 2 fills one column, so three such items share a row.
        return when (fragment.storeSubCategoryListRevampAdapter.getItemViewType(position)) {
            0 -> 3
            1 -> 1
            2 -> 3
            else -> 1
        }
    }
}
