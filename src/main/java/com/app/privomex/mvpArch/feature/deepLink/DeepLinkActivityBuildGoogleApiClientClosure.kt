/*
 * Implements the Google API client connection callbacks, doing nothing on connect or on
 * suspension.
 */
package com.app.foodmandu.mvpArch.feature.deepLink

import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient

class DeepLinkActivityBuildGoogleApiClientClosure : GoogleApiClient.ConnectionCallbacks {

    override fun onConnected(bundle: Bundle?) {}

    override fun onConnectionSuspended(cause: Int) {}
}
