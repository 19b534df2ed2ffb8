/*
 * On click, builds and shows a subcategory bottom sheet seeded with the fragment's selected items.
 * The sheet reports back through FragmentResultAction id 3.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet

class StoreDetailFragmentInitListenersClosure3(@JvmField val fragment: StoreDetailFragment) : OnClickListener {
    override fun onClicked() {
        StoreSubCategoryBottomSheet(
            fragment.selectedItems,
            FragmentResultAction(fragment, 3)
        ).also {
            // Kept on the fragment so it can reach the sheet after it has been shown.
            fragment.subCategoryBottomSheet = it
            it.show(fragment.requireActivity().supportFragmentManager, "storeFilterCategoryBottomSheet")
        }
    }
}
