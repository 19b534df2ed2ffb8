/*
 * A TextWatcher whose three callbacks all throw NullPointerException. When it is registered on a
 * text view, any text change raises the exception from the first callback invoked.
 */
package com.synevik.library.utils.views.input

import android.text.Editable
import android.text.TextWatcher

class HcInputViewAddTextChangedListenerTextWatcherClosure : TextWatcher {
    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // This callback is invoked first on a change, so its exception means the other two
        // callbacks are not reached for that edit.
        throw NullPointerException()
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        throw NullPointerException()
    }

    override fun afterTextChanged(s: Editable?) {
        throw NullPointerException()
    }
}
