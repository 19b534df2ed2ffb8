package com.app.foodmandu.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Hides the soft keyboard of [activity], at once or on a touch outside the text fields. */
class KeyboardUtils(private val activity: Activity) {

    fun hideKeyboard(view: View?) {
        // Tries the given view, then the focused view, then the window's decor view, so a token is
        // found even when nothing has focus.
        val token = (view ?: activity.currentFocus)?.windowToken ?: activity.window?.decorView?.windowToken
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(token, 0)
    }

    fun hideKeyboardFrom(view: View?) = hideKeyboard(view)
    fun hideSoftInput(view: View?) = hideKeyboard(view)
    fun closeKeyboard(view: View?) = hideKeyboard(view)
    fun hide(view: View?) = hideKeyboard(view)

    /** Hides the keyboard when [view] or any view under it that is no text field is touched. */
    @SuppressLint("ClickableViewAccessibility")
    fun setupUI(view: View?) {
        view ?: return
        // Text fields get no listener, so touching one keeps the keyboard up.
        if (view !is EditText) {
            view.setOnTouchListener { touched, event ->
                if (event.action == MotionEvent.ACTION_DOWN) hideKeyboard(touched)
                // Returning false lets the touch go on to the view's own handlers. Only
                // ACTION_DOWN hides the keyboard.
                false
            }
        }
        // Walks the tree once, so views added after this call get no listener.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setupUI(view.getChildAt(i))
        }
    }

    fun setupHideKeyboardOnTouch(view: View?) = setupUI(view)
    fun hideKeyboardOnTouch(view: View?) = setupUI(view)
    fun hideKeyboardOnTouchOutside(view: View?) = setupUI(view)
    fun attach(view: View?) = setupUI(view)
    fun attachTo(view: View?) = setupUI(view)
}
