/*
 * Click handler that builds a sub-category bottom sheet from the fragment's current categories and
 * shows it over the host activity.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet

class StoreDetailRevampFragmentInitListenersClosure4(private val fragment: StoreDetailRevampFragment) :
    OnClickListener {

    override fun onClicked() {
        // A new sheet is built on every click from the current storeCategories, with a
        // FragmentResultAction tagged 0 handling its result; the fragment keeps it so other code
        // can reach it later.
        fragment.subCategoryBottomSheet = StoreSubCategoryBottomSheet(
            fragment.storeCategories,
            FragmentResultAction(fragment, 0)
        )
        // Shown through the activity's fragment manager under a fixed tag; requireActivity throws
        // if the fragment is no longer attached.
        fragment.subCategoryBottomSheet?.show(
            fragment.requireActivity().supportFragmentManager,
            "storeFilterCategoryBottomSheet"
        )
    }
}
