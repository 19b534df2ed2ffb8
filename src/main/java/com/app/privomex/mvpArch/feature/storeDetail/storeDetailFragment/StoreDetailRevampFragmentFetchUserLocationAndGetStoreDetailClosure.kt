/*
 * Finish callback that, when the code holding it reports completion, asks the owning fragment to
 * request its store detail.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.listener.FinishListener

class StoreDetailRevampFragmentFetchUserLocationAndGetStoreDetailClosure(private val fragment: StoreDetailRevampFragment) :
    FinishListener {

    override fun onFinish() {
        fragment.requestStoreDetail()
    }
}
