/*
 * Hosts the sign-up form. It inflates the view binding, wires the toolbar back button and a
 * throttled submit handler, trims over-long phone input, and marks required fields with
 * red-starred hints. It also implements SignUpView, whose show* callbacks put validation and
 * registration results onto the fields or onto a snackbar or dialog. Views are reached only
 * through the nullable binding set in onCreateView, so onViewCreated relies on that having run
 * first.
 */
package com.app.foodmandu.mvpArch.feature.signUp

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.action.SignUpAction
import com.app.foodmandu.R
import com.app.foodmandu.databinding.SignupFragmentBinding
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.Util
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class SignUpFragment : MasterFragmentNew<SignUpView, SignUpPresenter>(), SignUpView {

    /**
     * Null until onCreateView runs. Every later access uses safe calls, so a missing binding makes
     * those calls do nothing instead of throwing.
     */
    @JvmField var binding: SignupFragmentBinding? = null

    override fun createPresenter(): SignUpPresenter {
        return SignUpPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater, not the inflater parameter. The result is stored
        // so that the other methods can reach the views, and the !! on the next line cannot fail
        // because the field was just assigned.
        binding = SignupFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("User Register")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardUtils(activity as Activity).setupUI(binding?.layout)
        binding?.toolbar?.imageView?.setVisibility(View.VISIBLE)
        binding?.toolbar?.textView?.setText(getString(R.string.sign_up))

        binding?.let {
            // throttleFirst passes the first click and drops any further clicks for 1000 ms, so a
            // quick double tap triggers only one back navigation.
            RxView.clicks(it.toolbar.imageView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { activity?.onBackPressed() }
        }

        binding?.let {
            // The same 1000 ms throttle keeps repeated taps from starting more than one
            // submission.
            RxView.clicks(it.submitButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { SignUpAction(this, 1).invoke(null) }
        }


        binding?.phone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Keeps only the first 10 digits once the input grows past 10 characters
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 10) {
                    // The listener is detached while setText runs, because setText would otherwise
                    // call afterTextChanged again and re-enter this block. Example:
                    // "98-41234-5678" becomes "9841234567", and the cursor is moved to its end.
                    binding?.phone?.removeTextChangedListener(this)
                    val replaced = s.toString().replace("[^0-9]".toRegex(), "")
                    val newStFinal = replaced.take(10)
                    // When stripping and trimming change nothing, setText is skipped, which leaves
                    // the cursor where the user put it.
                    if (newStFinal != s.toString()) {
                        binding?.phone?.setText(newStFinal)
                        binding?.phone?.setSelection(newStFinal.length)
                    }
                    binding?.phone?.addTextChangedListener(this)
                }
            }
        })




        // The HTML makes the trailing asterisk red, marking each of the six fields as required.
        binding?.firstName?.setHint(
            Html.fromHtml(
                "First Name <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding?.lastName?.setHint(
            Html.fromHtml(
                "Last Name <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding?.phone?.setHint(
            Html.fromHtml(
                "Phone Number <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding?.email?.setHint(
            Html.fromHtml(
                "Email <font color='#FF0000'> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding?.password?.setHint(
            Html.fromHtml(
                "Password <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding?.confirmPassword?.setHint(
            Html.fromHtml(
                "Confirm Password <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY
            )
        )
    }

    override fun showRegistrationError() {
        showSnackbar(getString(R.string.error_registration))
    }

    override fun showSignUpSuccess(response: GeneralSuccessResponse?) {

        // The success dialog shows the server's msgText, and its callback navigates back off the
        // sign-up screen.
        Util.showSuccessDialogWithCallback(context, response?.msgText) {
            activity?.onBackPressed()
            false
        }
    }

    override fun showPhoneError() {
        binding?.phone?.setError(requireContext().getResources().getString(R.string.phoneInvalid))
    }

    override fun showFirstNameError() {
        binding?.firstName?.setError(getString(R.string.errorRequiredField))
    }

    override fun showLastNameError() {
        binding?.lastName?.setError(getString(R.string.errorRequiredField))
    }

    override fun showEmailError(messageRes: Int) {
        binding?.email?.setError(getString(messageRes))
    }

    override fun showPasswordError(messageRes: Int) {
        binding?.password?.setError(getString(messageRes))
    }

    override fun showConfirmPasswordError(messageRes: Int) {
        binding?.confirmPassword?.setError(getString(messageRes))
    }

    override fun showPasswordMismatchError() {
        binding?.confirmPassword?.setError(getString(R.string.error_password_mismatch))
    }


}
