/*
 * Handles ViewPager2 page changes only through onPageSelected; the scroll-progress and
 * scroll-state callbacks do nothing.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewPager

import androidx.viewpager2.widget.ViewPager2

class StoreDetailViewPagerRevampSetupViewPagerClosure3: ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Nothing to do
    }
    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing to do
    }
}
