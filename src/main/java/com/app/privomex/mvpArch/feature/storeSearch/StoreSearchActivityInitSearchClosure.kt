/*
 * Click listener that sets the shared BaseMvpActivity.sessionExpired flag to true and then
 * triggers the activity's back navigation.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener

public class StoreSearchActivityInitSearchClosure(private val activity: StoreSearchActivity) : OnClickListener {
    override fun onClicked() {
        BaseMvpActivity.sessionExpired = true
        activity.onBackPressed()
    }
}
