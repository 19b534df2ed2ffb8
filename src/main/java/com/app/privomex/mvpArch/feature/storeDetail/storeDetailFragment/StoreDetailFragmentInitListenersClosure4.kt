/*
 * On click, shows the filter bottom sheet built from the fragment's filter options. It then syncs
 * those option objects with the fragment's current sort code, sold-out flag and chosen brand ids.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet

class StoreDetailFragmentInitListenersClosure4(@JvmField val fragment: StoreDetailFragment) : OnClickListener {
    override fun onClicked() {
        // When no filter options have been loaded, the click does nothing.
        fragment.filterOptions?.let {
            StoreFilterBottomSheet(
                it,
                RevampFragmentCallback(fragment, 7) as () -> Unit,
                FilterResultHandler(fragment, 0)
            ).also { sheet ->
                fragment.filterBottomSheet = sheet
                sheet.show(
                    fragment.requireActivity().supportFragmentManager,
                    "storeFilterBottomSheet"
                )

            }

            for (itemX in it.sortingOptions) {
                // Every option is assigned, so only options whose short code equals sortBy stay
                // selected.
                itemX.isSelected = itemX.shortCode == fragment.sortBy
            }

            it.showSoldOutItemsAtBottom = fragment.forceRefresh

            for (brand in it.brandList) {
                fragment.products.forEach { id ->
                    if (brand.id == id)
                        // Brands are only ever switched on here. A brand selected earlier stays
                        // selected even if its id is no longer in products.
                        brand.isSelected = true
                }
            }
        }
    }
}
