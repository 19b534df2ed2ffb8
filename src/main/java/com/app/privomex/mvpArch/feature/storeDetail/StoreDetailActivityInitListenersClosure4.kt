package com.app.privomex.mvpArch.feature.storeDetail

import app.callbacks5.MultiActionFunction
import com.app.privomex.model.listener.OnClickListener
import com.app.privomex.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet

class StoreDetailActivityInitListenersClosure4(private val activity: StoreDetailActivity) : OnClickListener {
    override fun onClicked() {
        activity.apply {
            subCategoryBottomSheet = StoreSubCategoryBottomSheet(
                categoryItems, MultiActionFunction(
                    this, 3
                )
            )
            subCategoryBottomSheet.show(
                supportFragmentManager, "storeFilterCategoryBottomSheet"
            )
        }
    }
}
