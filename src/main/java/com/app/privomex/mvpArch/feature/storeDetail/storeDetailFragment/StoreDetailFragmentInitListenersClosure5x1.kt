/*
 * Pager listener that stores the category id of the selected page as the fragment's sort code.
 * Only page selection is handled.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import androidx.viewpager.widget.ViewPager
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.util.Util

class StoreDetailFragmentInitListenersClosure5x1(@JvmField val fragment: StoreDetailFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
    }

    override fun onPageSelected(position: Int) {
        // When logged in, the pages are offset by one. For example, position 0 gives -1 and is
        // skipped, while position 2 reads selectedItems index 1.
        val index = if (Util.isLoggedIn()) position - 1 else position
        if (index != -1) {
            // A null entry sets sortCode to null.
            val item: StoreCategoryResponseItem? = fragment.selectedItems.get(index) as StoreCategoryResponseItem?
            fragment.sortCode = item?.categoryId
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
