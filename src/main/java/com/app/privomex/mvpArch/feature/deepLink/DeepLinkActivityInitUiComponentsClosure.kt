/*
 * On a click, it shows the progress wheel and progress state, builds the Google API client only if
 * none exists yet, and then requests a location.
 */
package com.app.foodmandu.mvpArch.feature.deepLink

import android.view.View
import com.app.foodmandu.model.listener.OnClickListener

class DeepLinkActivityInitUiComponentsClosure(val activity: DeepLinkActivity) : OnClickListener {

    override fun onClicked() {
        activity.binding?.progressWheel?.visibility = View.VISIBLE
        activity.showProgress()
        if (activity.googleApiClient == null) {
            activity.buildGoogleApiClient()
        }
        activity.requestLocation()
    }
}
