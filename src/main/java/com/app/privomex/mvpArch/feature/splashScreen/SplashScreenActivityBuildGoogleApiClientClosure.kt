/*
 * Implements the GoogleApiClient connection callbacks with empty bodies, so connect and suspend
 * events arrive and are ignored.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient

class SplashScreenActivityBuildGoogleApiClientClosure : GoogleApiClient.ConnectionCallbacks {

    override fun onConnected(bundle: Bundle?) {

    }



    override fun onConnectionSuspended(i: Int) {

    }
}
