/*
 * Click handler that opens VendorTypeCheckerActivity for the store's vendor and passes the vendor
 * id as a string extra.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Intent
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity

class StoreDetailRevampFragmentPopulateStoreInfoClosure(private val fragment: StoreDetailRevampFragment, private val storeConfig: StoreConfig) :
    OnClickListener {

    override fun onClicked() {
        // A null or zero vendorId leaves nothing to open, so the click is ignored.
        if (storeConfig.vendorId == 0 || null == storeConfig.vendorId) {
            return
        }

        val intent = Intent(fragment.context, VendorTypeCheckerActivity::class.java)
        // The id is sent as text under the key vendorId; for example, 42 arrives as the string 42.
        intent.putExtra(
            "vendorId",
            storeConfig.vendorId.toString()
        )
        fragment.startActivity(intent)
    }
}
