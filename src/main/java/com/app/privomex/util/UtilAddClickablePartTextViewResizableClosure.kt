/*
 * Click span whose onClick throws NullPointerException on every tap of the text it is attached to.
 */
package com.app.foodmandu.util

import android.text.style.ClickableSpan
import android.view.View

class UtilAddClickablePartTextViewResizableClosure : ClickableSpan() {
    override fun onClick(widget: View) {
        throw NullPointerException()
    }
}
