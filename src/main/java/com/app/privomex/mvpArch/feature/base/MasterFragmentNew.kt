/*
 * Abstract Mosby MVP fragment base that gives feature fragments shared helpers for dialogs,
 * messages, maintenance-mode navigation, analytics and login type. On creation it posts the
 * primary-address user detail on the EventBus for logged-in or guest users. Then, if attached to
 * an activity, it keeps that activity's fragment manager and an analytics helper. The message
 * variants all lead to one error dialog through showMessage, and alertDialog holds the single
 * confirm dialog this class shows.
 */
package com.app.foodmandu.mvpArch.feature.base

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.callbacks7.CallbackAdapter
import com.app.foodmandu.R
import com.app.foodmandu.enums.AddressWhich
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.LoginType
import com.app.foodmandu.model.UserDetail
import com.app.foodmandu.model.event.DetailNavEvent
import com.app.foodmandu.util.Util
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import org.greenrobot.eventbus.EventBus

abstract class MasterFragmentNew<V : MvpView, P : MvpPresenter<V>> : MvpFragment<V, P>(),
    BaseView {

    var activityFragmentManager: FragmentManager? = null

    var alertDialog: SweetAlertDialog? = null

    var analyticsHelper: FirebaseAnalyticsHelper? = null

    /**
     * Subclasses may override this; by default the given URL is opened as the maintenance-mode
     * screen.
     */
    open fun onServiceUnavailable(url: String?) {
        navigateTo(url)
    }

    override fun showProgress() {
        Util.dismissProgress()
    }

    override fun isOnline(): Boolean {
        return Util.checkInternetConnection(context)
    }

    override fun hideProgress() {
        if (context != null) {
            Util.showProgress(context)
        }
    }

    /**
     * showErrorToast, showWarning2 and showMessage3 all delegate to showMessage, so overriding
     * showMessage changes all three.
     */
    open fun showErrorToast(errorMsg: String?) {
        showMessage(errorMsg)
    }

    open fun showWarning2(message: String?) {
        showMessage(message)
    }

    open fun showMessage3(message: String?) {
        showMessage(message)
    }

    override fun showMessage(message: String?) {
        Util.showErrorDialog(context, message)
    }

    fun navigateTo(url: String?) {
        Routes.openMaintenanceMode(context, url)
    }

    /**
     * The helper is also created lazily here, because onCreate skips creating it when the fragment
     * has no activity.
     */
    fun logAnalyticsEvent(eventName: String?) {
        if (analyticsHelper == null) {
            analyticsHelper = FirebaseAnalyticsHelper(context)
        }
        analyticsHelper?.trackScreen(eventName!!)
    }

    /**
     * This only acts when the host is a BaseMvpActivity; 255 makes the toolbar background fully
     * opaque.
     */
    fun restoreOverlayAlpha() {
        val activity = activity
        if (activity is BaseMvpActivity<*, *>) {
            val toolbar = activity.toolbar
            toolbar?.background?.alpha = 255
        }
    }

    /**
     * Any dialog already showing is dismissed first, so only one logout prompt is on screen.
     * Confirming closes it with animation and then calls Util.logout. Back press cannot dismiss
     * it.
     */
    fun showConfirmDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()
        alertDialog = SweetAlertDialog(context, 3)
        alertDialog!!.setTitleText(getString(R.string.logout_msg))
        alertDialog!!.setConfirmText(getString(R.string.dialog_yes_text))
        alertDialog!!.setCancelText(getString(R.string.dialog_no_text))
        alertDialog!!.setConfirmClickListener {
            alertDialog!!.dismissWithAnimation()
            Util.logout()
        }

        alertDialog!!.setCancelable(false)
        alertDialog!!.show()
    }

    fun showSnackbar(message: String?) {
        Util.showWarningDialog(context, message)
    }

    companion object {

        /**
         * Clears the guest flag and stores exactly one of the three login-type flags as true. For
         * example, FACEBOOK writes google=false, facebook=true and privomex=false.
         */
        fun setLoginType(type: LoginType.Type) {
            Util.setGuestLogin(false)
            when (type) {
                LoginType.Type.GOOGLE -> {
                    Prefs.putBoolean("prefs_lg_type_google", true)
                    Prefs.putBoolean("prefs_lg_type_facebook", false)
                    Prefs.putBoolean("prefs_lg_type_privomex", false)
                }

                LoginType.Type.FACEBOOK -> {
                    Prefs.putBoolean("prefs_lg_type_google", false)
                    Prefs.putBoolean("prefs_lg_type_facebook", true)
                    Prefs.putBoolean("prefs_lg_type_privomex", false)
                }

                LoginType.Type.PRIVOMEX -> {
                    Prefs.putBoolean("prefs_lg_type_google", false)
                    Prefs.putBoolean("prefs_lg_type_facebook", false)
                    Prefs.putBoolean("prefs_lg_type_privomex", true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Posts when the user is logged in and has an ADDRESS1 detail, or whenever the guest flag
        // is set. In the guest case the detail is read again without a null check.
        if ((UserDetail.getUserDetail(AddressWhich.ADDRESS1) != null && Util.isLoggedIn()) || Util.isGuestLogin()) {
            EventBus.getDefault().post(
                DetailNavEvent(
                    UserDetail.getUserDetail(
                        AddressWhich.ADDRESS1
                    )
                )
            )
        }

        // Without an attached activity, the fragment manager and analytics helper stay null.
        activity ?: return

        this.activityFragmentManager = activity?.supportFragmentManager
        analyticsHelper = FirebaseAnalyticsHelper(context)
    }
}
