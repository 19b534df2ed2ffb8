/*
 * Declares a ViewPager2 adapter nested inside an otherwise empty holder class. The adapter passes
 * the given FragmentManager and Lifecycle to FragmentStateAdapter, which ties the fragments it
 * creates to that manager and lifecycle.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StoreDetailViewPagerRevamp {

    class ViewPagerAdapter protected constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            throw NullPointerException()
        }

        override fun createFragment(position: Int): Fragment {
            try {
                throw NullPointerException()
            }
            catch (e:Exception) {
                throw NullPointerException()
            }
        }

    }
}
