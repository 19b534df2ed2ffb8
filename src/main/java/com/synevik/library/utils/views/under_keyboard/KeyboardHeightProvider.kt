package com.synevik.library.utils.views.under_keyboard

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.callbacks2.ViewActionRunnable
import app.search.host.HostKeyboardLayoutListener

/**
 * Measures the keyboard's height: an invisible popup as tall as the window is resized by the
 * keyboard, and the difference is told to [listener].
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    fun interface Listener {
        fun onKeyboardHeightChanged(height: Int)
    }

    var listener: Listener? = null

    private val popupView = View(activity)
    private val parentView: View = activity.findViewById(android.R.id.content)

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        popupView.viewTreeObserver.addOnGlobalLayoutListener(HostKeyboardLayoutListener(this, 1))
    }

    /** Shows the measuring popup once the activity's content is attached. */
    fun start() {
        if (!isShowing && parentView.windowToken != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        } else if (!isShowing) {
            parentView.post(ViewActionRunnable(this, 18))
        }
    }

    fun close() {
        listener = null
        dismiss()
    }

    /** The popup was laid out again: the keyboard is what the window lost at the bottom. */
    fun handleOnGlobalLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = activity.resources.displayMetrics.heightPixels - rect.bottom
        listener?.onKeyboardHeightChanged(keyboardHeight.coerceAtLeast(0))
    }
}
