/*
 * Click handler for the splash screen that makes the progress wheel visible when the binding
 * exists, calls setProgressVisible(false), and then starts checkExistingLogin.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import android.view.View
import com.app.foodmandu.model.listener.OnClickListener

class SplashScreenActivityInitUiComponentsClosure(private val activity: SplashScreenActivity) : OnClickListener {

    override fun onClicked() {
        // Guards the !! on the next line, so a missing binding only skips showing the wheel.
        if (activity.binding != null) {
            activity.binding!!.progressWheel?.setVisibility(View.VISIBLE)
        }
        activity.setProgressVisible(false)
        activity.checkExistingLogin()
    }
}
