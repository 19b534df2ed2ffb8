/*
 * Listener for the home-categories request: on success and on error alike it hides the progress
 * indicator and opens the main screen, so a failed request never holds the user on this screen.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.util.Util

class PreferredLocationActivityCallApiAndNavigateToHomeClosure(private val activity: PreferredLocationActivity) :
    HomeCategoriesHttpService.HomeCategoriesListener {

    override fun onSuccess() {
        Util.dismissProgress()
        PreferredLocationActivity.openMainAndFinish(activity)
    }

    override fun onError(message: String) {
        Util.dismissProgress()
        PreferredLocationActivity.openMainAndFinish(activity)
    }
}
