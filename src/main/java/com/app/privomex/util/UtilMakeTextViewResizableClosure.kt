/*
 * Global-layout listener that throws NullPointerException on each layout pass it is notified of.
 */
package com.app.foodmandu.util

import android.view.ViewTreeObserver

class UtilMakeTextViewResizableClosure : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        throw NullPointerException()
    }
}
