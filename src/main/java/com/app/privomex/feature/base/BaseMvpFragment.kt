package com.app.foodmandu.feature.base

import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.util.Util
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/** Base of the app's MVP fragments (Mosby): progress and error dialogs of [Util], screen tracking. */
abstract class BaseMvpFragment<V : MvpView, P : MvpPresenter<V>> : MvpFragment<V, P>() {

    var analyticsHelper: FirebaseAnalyticsHelper? = null

    open fun showMessage(message: String?) {
        Util.showErrorDialog(context, message)
    }

    // as in MasterFragmentNew: the app's callbacks call hideProgress() when a request starts and showProgress() when its answer is in
    open fun showProgress() {
        Util.dismissProgress()
    }

    open fun hideProgress() {
        Util.showProgress(context)
    }

    open fun isOnline(): Boolean {
        return Util.checkInternetConnection(context)
    }

    open fun onServiceUnavailable(msg: String?) {
        Util.showErrorDialog(context, msg)
    }

    open fun logEvent(screenName: String) {
        if (analyticsHelper == null) {
            analyticsHelper = FirebaseAnalyticsHelper(activity)
        }
        analyticsHelper?.trackScreen(screenName)
    }
}
