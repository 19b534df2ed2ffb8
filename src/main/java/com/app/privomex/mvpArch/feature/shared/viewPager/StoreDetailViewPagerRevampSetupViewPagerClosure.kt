/*
 * Listens for TabLayout selection changes and reads each tab's custom view through
 * LayoutCustomStoreDetailTabBinding; reselecting a tab is ignored.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewPager

import com.app.foodmandu.databinding.LayoutCustomStoreDetailTabBinding
import com.google.android.material.tabs.TabLayout

class StoreDetailViewPagerRevampSetupViewPagerClosure : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab without a custom view yields a null binding, so the method returns without acting.
        val selectedPill = tab.customView?.let { LayoutCustomStoreDetailTabBinding.bind(it) }

        if (selectedPill != null) {
            throw NullPointerException()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // The tab itself may be null here, and the safe calls turn that case into a null binding
        // as well.
        val unselectedPill = tab?.customView?.let { LayoutCustomStoreDetailTabBinding.bind(it) }

        if(unselectedPill?.rootView != null) {
            throw NullPointerException()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

}
