/*
 * Home-categories listener for the splash screen that calls navigateToMain on success and on error
 * alike, so a failed load still moves on.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

class SplashScreenActivityCallCityChangedClosure(private val activity: SplashScreenActivity) : HomeCategoriesHttpService.HomeCategoriesListener {

    override fun onSuccess() {
        activity.navigateToMain();
    }

    override fun onError(s: String) {
        activity.navigateToMain();
    }
}
