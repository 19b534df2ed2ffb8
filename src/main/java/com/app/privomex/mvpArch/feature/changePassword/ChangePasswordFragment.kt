/*
 * Sets up the toolbar button and a throttled submit button, and leaves checking and sending to the
 * presenter, which answers through the show and hide methods below. Each show method puts a
 * message on one field's error indicator and its hide partner clears it. On success the three
 * fields are emptied.
 */
package com.app.foodmandu.mvpArch.feature.changePassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.callbacks.LambdaDispatcher
import app.callbacks7.CallbackAdapter
import app.click.SwitchClickListener
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentChangePasswordBinding
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.util.Util
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

// Lets a logged-in user replace the password: current, new and confirmation fields
class ChangePasswordFragment : MasterFragmentNew<ChangePasswordView, ChangePasswordPresenter>(), ChangePasswordView {

    var binding: FragmentChangePasswordBinding? = null

    override fun createPresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root.
        binding = FragmentChangePasswordBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.textView?.text = getString(R.string.label_change_password)
        binding?.toolbar?.imageView?.visibility = View.VISIBLE
        binding?.toolbar?.imageView?.setOnClickListener(SwitchClickListener(this, 21))

        // Submit clicks are throttled to one per second
        binding?.submitButton?.let {
            // throttleFirst lets the first click through and drops the rest for 1000 ms: taps at
            // 0, 400 and 1100 ms pass on 0 and 1100.
            RxView.clicks(it)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(CallbackAdapter(LambdaDispatcher(this, 20), 0))
        }
    }

    // Closes the keyboard before the fields are checked and sent
    fun bindSubmitButton() {
        // The manager is null once the fragment has no context, and the keyboard is then left as
        // it is.
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(binding?.submitButton?.windowToken, 0)
    }

    override fun hideProgress() {
        Util.dismissProgress()
    }

    override fun showSuccessMessage(response: GeneralSuccessResponse?) {
        Util.showSuccessDialog(context, response?.msgText)
        // Emptied after the success dialog so the old passwords do not stay on screen.
        binding?.currentPasswordInput?.setText("")
        binding?.newPasswordInput?.setText("")
        binding?.confirmPasswordInput?.setText("")
    }

    override fun showOldPasswordError() {
        binding?.currentPasswordInput?.error = getString(R.string.error_current_password)
    }

    override fun hideOldPasswordError() {
        binding?.currentPasswordInput?.error = null
    }

    /**
     * newPasswordInput and confirmPasswordInput use the same length message.
     */
    override fun showConfirmPasswordHint() {
        binding?.newPasswordInput?.error = getString(R.string.error_password_length)
    }

    override fun hideConfirmPasswordHint() {
        binding?.newPasswordInput?.error = null
    }

    /**
     * confirmPasswordInput carries the messages of showConfirmPasswordError and
     * showOldPasswordHint, so either hide method clears whichever one is shown.
     */
    override fun showConfirmPasswordError() {
        binding?.confirmPasswordInput?.error = getString(R.string.error_password_length)
    }

    override fun hideConfirmPasswordError() {
        binding?.confirmPasswordInput?.error = null
    }

    override fun showOldPasswordHint() {
        binding?.confirmPasswordInput?.error = getString(R.string.error_password_mismatch)
    }

    override fun hideOldPasswordHint() {
        binding?.confirmPasswordInput?.error = null
    }
}
