/*
 * Feeds a ViewPager2 one page per entry of a given fragment list, in list order.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.voucher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class VoucherListPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                              private val fragments: ArrayList<Fragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back the fragment stored at this position, which runs from 0 up to fragments.size
     * minus 1.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position] ?: Fragment()

    }
}
