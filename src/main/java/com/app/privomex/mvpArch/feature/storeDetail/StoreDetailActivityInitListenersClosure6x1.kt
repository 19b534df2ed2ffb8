/*
 * Page listener that records the category id of the selected page on the activity, shifting the
 * page index by one when the user is logged in.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import androidx.viewpager.widget.ViewPager
import com.app.foodmandu.util.Util

class StoreDetailActivityInitListenersClosure6x1(private val activity: StoreDetailActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(position: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Logged in: page 3 maps to category index 2 and page 0 maps to -1, which is skipped;
        // logged out, page 3 maps to index 3.
        val actualPos = if (Util.isLoggedIn()) position - 1 else position
        if (actualPos != -1)
            activity.selectedPosition = activity.categoryItems[actualPos]?.categoryId
    }
}
