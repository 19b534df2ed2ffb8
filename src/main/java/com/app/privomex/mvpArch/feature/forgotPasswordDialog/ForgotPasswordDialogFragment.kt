/*
 * Runs the forgot-password dialog: the user types an email, taps submit, and a non-blank trimmed
 * value is passed to the presenter while a progress indicator shows. Blank input shows an alert,
 * and no request is sent. The presenter later calls back showSuccess, showErrorMessage or
 * showMessage2. On success the server's message is shown and the dialog closes.
 */
package com.app.foodmandu.mvpArch.feature.forgotPasswordDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ChangePasswordFragmentDialogBinding
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseDialogFragmentNew
import com.app.foodmandu.model.response.GeneralSuccessMessageResponse
import com.app.foodmandu.util.Util
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class ForgotPasswordDialogFragment : BaseDialogFragmentNew<ForgotPasswordDialogView, ForgotPasswordDialogPresenter>(), ForgotPasswordDialogView{

    private var binding: ChangePasswordFragmentDialogBinding? = null

    /**
     * Shown by the presenter for network failures and for error codes other than unauthorized.
     */
    override fun showErrorMessage() {
        Util.showErrorDialog(activity, getString(R.string.somethingWentWrong))
    }

    override fun isOnline(): Boolean {
        return Util.checkInternetConnection(context)
    }

    override fun showAlert() {
        Util.showErrorDialog(activity, getString(R.string.Pleaseenteryouremailaddress))
    }

    /**
     * The response or its message may be null, and a null message is passed on unchanged.
     * Dismissing while allowing state loss lets the dialog close even after its state has been
     * saved.
     */
    override fun showSuccess(response: GeneralSuccessMessageResponse?) {
        val message = response?.message
        Util.showSuccessDialog(context, message)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater, not the passed inflater, and does not attach to
        // the container.
        binding = ChangePasswordFragmentDialogBinding.inflate(layoutInflater)
        // A window feature must be requested before the dialog's content is set, so this runs here
        // in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        val screenName = getString(R.string.Forgot_Password_Dialog_Screen)
        // The helper is created on the first resume and reused after that, but the screen is
        // tracked on every resume.
        if (analyticsHelper == null) {
            analyticsHelper = FirebaseAnalyticsHelper(context)
        }
        analyticsHelper!!.trackScreen(screenName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.submitText?.run {
            // throttleFirst lets only the first tap in each 1000 ms window through. For example,
            // taps at 0, 400 and 1200 ms give two submits, at 0 and 1200.
            RxView.clicks(this)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The field named passwordInput holds the email. Trimming makes
                    // whitespace-only input count as empty.
                    val text = binding?.passwordInput?.text.toString().trim()
                    if (text.isEmpty()) {
                        showAlert()
                    } else {
                        // Progress is shown before the request, and the presenter hides it on
                        // every outcome.
                        showProgress()
                        presenter?.sendRequestToServer(text)

                    }
                }
        }
        binding?.titleText?.run {
            RxView.clicks(this)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // do nothing
                }
        }
    }

    /**
     * Called by the base class to get the presenter this dialog is bound to.
     */
    override fun createPresenter(): ForgotPasswordDialogPresenter {
        return ForgotPasswordDialogPresenter()
    }
}
