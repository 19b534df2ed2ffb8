/*
 * Page callback for the promo banner pager that keeps the indicators in step with the selected
 * page and restarts the auto-scroll timer when the user drags.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import androidx.viewpager2.widget.ViewPager2

class StoreDetailRevampFragmentSetPromoBannerClosure(private val fragment: StoreDetailRevampFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The modulo maps a pager position onto the banner count, so position 7 with 3 banners
        // selects indicator 1; the count must not be zero, because Int modulo by zero throws.
        fragment.updateIndicators(position % fragment.getPromoBannerCount())
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Dragging restarts the timer, so the next automatic page change comes 3.5 s after the
        // drag begins.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            fragment.scrollHandler.removeCallbacks(fragment.autoScrollRunnable)
            fragment.scrollHandler.postDelayed(fragment.autoScrollRunnable, 3500L)
        }
    }
}
