/*
 * Gives MVP dialog fragments the shared progress and error-message behaviour by routing through
 * Util, and builds an analytics helper once onCreate runs.
 */
package com.app.foodmandu.feature.base

import android.os.Bundle
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.util.Util
import com.hannesdorfmann.mosby3.mvp.MvpDialogFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

abstract class BaseDialogFragmentNew<V : MvpView, P : MvpPresenter<V>> : MvpDialogFragment<V, P>(), BaseView {

    /**
     * Stays null until onCreate, so read it only after that.
     */
    var analyticsHelper: FirebaseAnalyticsHelper? = null

    override fun hideProgress() {
        Util.dismissProgress()
    }

    override fun showProgress() {
        // Skips showing progress while the fragment has no context.
        context?.let {
            Util.showProgress(it)
        }
    }

    override fun showMessage(message: String?) {
        Util.showErrorDialog(context, message)
    }

    open fun showMessage2(message: String?) {
        showMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null context here makes trackScreen return without tracking.
        analyticsHelper = FirebaseAnalyticsHelper(context)

    }
}
