/*
 * Callback for a request that ManageDeliveryAddressFragment starts after a delete. Both outcomes
 * dismiss the progress indicator, and an error also shows a dialog while the fragment still has an
 * activity.
 */
package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.util.Util

class HomePageDataListener(
    val fragmentListener: ManageDeliveryAddressFragment
) : HomeCategoriesHttpService.HomeCategoriesListener {
    override fun onSuccess() {
        Util.dismissProgress()
    }

    override fun onError(error: String) {
        Util.dismissProgress()
        fragmentListener.activity?.let { Util.showErrorDialog(it, error) }
    }
}
