package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.OnClickListener

class StoreDetailRevampFragmentInitListenersClosure7(private val fragment: StoreDetailRevampFragment) :
    OnClickListener {

    override fun onClicked() {
        fragment.filterOptions?.let {
            fragment.showFilterBottomSheet(it) // the filter sheet opens (showFilterOptions only keeps the options)
        }
    }
}
