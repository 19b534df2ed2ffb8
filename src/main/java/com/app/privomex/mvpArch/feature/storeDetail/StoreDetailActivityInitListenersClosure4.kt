/*
 * Click handler that builds a sub-category bottom sheet from the activity's category items and
 * shows it through the activity's fragment manager.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import app.callbacks5.MultiActionFunction
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet

class StoreDetailActivityInitListenersClosure4(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        activity.apply {
            // The sheet is stored on the activity before it is shown, and the callback is cast to
            // the two-argument function type the sheet's constructor takes.
            subCategoryBottomSheet = StoreSubCategoryBottomSheet(
                categoryItems, MultiActionFunction(
                    this, 3
                ) as (Any?, Any?) -> Unit
            )
            subCategoryBottomSheet?.show(
                supportFragmentManager, "storeFilterCategoryBottomSheet"
            )
        }
    }
}
