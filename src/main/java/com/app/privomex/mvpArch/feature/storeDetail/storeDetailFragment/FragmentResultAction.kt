/*
 * Turns two-argument callbacks from store detail screens into fragment actions chosen by kind.
 * Kind 0 moves the revamp fragment to a category, kinds 1 and 2 toggle a favourite, and other
 * kinds scroll the older fragment's pager. Each branch casts the fragment, so kind must match its
 * class.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.base.BaseMvpFragment
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum

class FragmentResultAction(val fragment:BaseMvpFragment<*,*>, val kind:Int):
        Function2<Any?,Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when(kind){
            0 ->{
                val revampFragment = fragment as StoreDetailRevampFragment
                BaseMvpActivity.sessionExpired = true
                revampFragment.scrollNavigationType = StoreScrollNavigationEnum.SCROLL_BY_CATEGORY
                // p2 is kept as the pending category, while p1 is the category whose index is
                // looked up.
                revampFragment.pendingCategoryId = p2 as Int?
                revampFragment.subCategoryBottomSheet?.dismiss()
                revampFragment.binding?.appBarLayout?.setExpanded(false)
                val categoryId = p1 as Int?
                val position = revampFragment.findCategoryIndex(categoryId)
                // With no binding, the selected position counts as 0. If the category's index
                // equals the selected tab, it scrolls directly; otherwise the matching tab is
                // selected. For example, index 2 with tab 2 selected scrolls, while index 2 with
                // tab 0 selected selects tab 2.
                if (position == (revampFragment.binding?.tabLayout?.selectedTabPosition ?: 0)) {
                    revampFragment.scrollToCategory()
                } else {
                    // Reading the lateinit layout fails fast when it is not set up yet
                    revampFragment.storeDetailTabLayout
                    val tabLayout = revampFragment.binding?.tabLayout
                    tabLayout?.selectTab(tabLayout.getTabAt(position), true)
                }
            }
            1 ->{
                val revampFragment = fragment as StoreDetailRevampFragment
                // A null id becomes the string "null". The last argument is false here and true
                // for kind 2.
                revampFragment.toggleFavourite((p1 as Int?).toString(),p2 as Boolean?, false)
            }
            2 ->{
                val revampFragment = fragment as StoreDetailRevampFragment
                revampFragment.toggleFavourite((p1 as Int?).toString(),p2 as Boolean?, true)
            }
            else ->{
                val storeFragment = fragment as StoreDetailFragment
                BaseMvpActivity.sessionExpired = true
                storeFragment.filterBottomSheet?.dismiss()
                storeFragment.binding?.appBarLayout?.setExpanded(false)
                storeFragment.pager?.scrollToCategory(storeFragment.binding?.viewPager,
                        (p1 as Int?), p2 as Int?)
            }
        }
    }
}
