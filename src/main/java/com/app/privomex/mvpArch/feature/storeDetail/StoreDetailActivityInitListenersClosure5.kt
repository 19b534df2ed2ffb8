/*
 * Click handler that opens the store filter bottom sheet and then marks the filter options to
 * match the activity's current sort, sold-out setting and brand filters. The sheet holds the same
 * options object that is updated after it is shown.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import listeners.ActivityFilterCallback

class StoreDetailActivityInitListenersClosure5(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        // Nothing happens when the activity has no filter options.
        activity.filterOptions?.let { filterOptions ->
            activity.apply {
                filterBottomSheet = StoreFilterBottomSheet(
                    filterOptions,
                    ActivityFilterCallback(this, 18),
                    StoreDetailUpdateHandler(this, 0)
                )
                filterBottomSheet?.show(
                    supportFragmentManager, "storeFilterBottomSheet"
                )
            }

            filterOptions.sortingOptions.forEach {
                // Each option is set or cleared, so only options whose short code equals sortType
                // stay selected.
                it.isSelected = it.shortCode == activity.sortType
            }
            filterOptions.showSoldOutItemsAtBottom =
                activity.shouldRefresh

            filterOptions.brandList.forEach { brand ->
                val selectedBrands = activity.filterList?.filter { brand.id == it.toInt() }
                if (!selectedBrands.isNullOrEmpty()) {
                    brand.isSelected = true
                }
            }
        }
    }
}
