/*
 * Click handler that shows the fragment's filter options and does nothing while filterOptions is
 * null.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.OnClickListener

class StoreDetailRevampFragmentInitListenersClosure6(private val fragment: StoreDetailRevampFragment) :
    OnClickListener {

    override fun onClicked() {
        fragment.filterOptions?.let {
            fragment.showFilterOptions(it)
        }
    }
}
