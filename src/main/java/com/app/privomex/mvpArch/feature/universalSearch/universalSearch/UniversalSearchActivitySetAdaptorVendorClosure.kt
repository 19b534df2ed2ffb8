/*
 * Handles a vendor row tap by opening VendorTypeCheckerActivity for that row when a network
 * connection exists, or by showing the no-internet dialog otherwise.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.content.Intent
import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.CategoryDetailClickListener
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.Util

/** Opens the vendor screen on vendor row tap */
class UniversalSearchActivitySetAdaptorVendorClosure(private val activity: UniversalSearchActivity)
    : CategoryDetailClickListener {

    override fun onItemClicked(v: View?, position: Int, resId: Int) {
        if (Util.isNetworkConnected(activity)) {
            BaseMvpActivity.sessionExpired = true
            val intent = Intent(activity, VendorTypeCheckerActivity::class.java)
            // An out-of-range position gives a null vendor, and the vendorId extra then holds the
            // string "null", because toString on a null value returns it.
            val vendor = activity.vendorList.getOrNull(position)
            intent.putExtra("vendorId", vendor?.vendorId.toString())
            intent.putExtra("position", position)
            activity.startActivity(intent)
            // Called right after startActivity so the slide animations apply to this transition.
            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        } else {
            Util.showNoInternetDialog(activity)
        }
    }
}
