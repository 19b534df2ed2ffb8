/*
 * A no-op callback that takes a nullable Editable and ignores it.
 */
package com.synevik.library.utils.views.input

import android.text.Editable

class HcInputViewAddTextChangedListenerClosure3 : (Editable?) -> Unit {
    override fun invoke(s: Editable?) {
    }

}
