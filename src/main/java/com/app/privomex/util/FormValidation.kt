/*
 * Checks email and password input. Each call returns a fresh Validation whose valid flag says
 * whether the input passes and whose msg is a string resource to show, left 0 when the input is
 * valid.
 */
package com.app.foodmandu.util

import android.util.Patterns
import com.app.foodmandu.R

object FormValidation {
    /**
     * Both validators share this field and replace it on every call, so a Validation already
     * returned is not changed by later calls.
     */
    private lateinit var validation: Validation

    /**
     * Validate email address with regular expression
     *
     * @param email email for validation
     * @return [Validation] holding whether the email is valid and the message resource
     */
    fun validateEmail(email: String): Validation {
        validation = Validation()

        if (email.isEmpty()) {
            validation.msg = R.string.fill_up_empty_input
            validation.valid = false
        } else {
            val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
            validation.valid = isValid

            if (!isValid) {
                validation.msg = R.string.email_invalid
            }
        }
        return validation
    }

    fun validatePassword(string: String): Validation {
        validation = Validation()

        if (string.isEmpty()) {
            validation.valid = false
            validation.msg = R.string.fill_up_empty_input
        } else if (string.matches("^[a-zA-Z0-9-_\\!\\@\\#\\$\\%\\^&amp;*]{6,}+$".toRegex())) {
            validation.valid = true
        } else {
            validation.valid = false
            validation.msg = R.string.signin_password_validation_msg
        }
        return validation
    }

    data class Validation (
        var msg : Int = 0,
        var valid: Boolean? = null
    )


}
