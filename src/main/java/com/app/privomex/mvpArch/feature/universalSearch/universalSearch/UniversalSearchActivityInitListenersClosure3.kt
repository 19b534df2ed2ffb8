/*
 * Opens the preferred-location screen. It marks the base session expired and starts
 * PreferredLocationActivity for a result with two extras that name search as the source, then
 * scrolls the vendor list to the top.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.content.Intent
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity

class UniversalSearchActivityInitListenersClosure3(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        BaseMvpActivity.sessionExpired = true
        val locationActivity = Intent(activity, PreferredLocationActivity::class.java)
        locationActivity.putExtra("FLAG_UNIVERSAL", 12)
        locationActivity.putExtra("intent_source", "Search")
        // The answer returns to the activity's onActivityResult tagged with request code 45.
        activity.startActivityForResult(locationActivity, 45)
        activity.vendorRecycler!!.scrollToPosition(0)
    }
}
