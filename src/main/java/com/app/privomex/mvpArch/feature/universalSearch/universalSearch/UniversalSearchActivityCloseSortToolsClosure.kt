/*
 * Waits for the sort tools' closing animation to end, then marks the panel closed, removes it from
 * layout and dismisses the soft keyboard.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager

class UniversalSearchActivityCloseSortToolsClosure(val activity: UniversalSearchActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        activity.sortToolsOpen = false
        activity.sortTools!!.visibility = View.GONE
        val view = View(activity)
        val keyboardService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // A window token comes from the focused view, so the keyboard is hidden only while
        // something in the activity has focus.
        if (activity.currentFocus != null) {
            keyboardService.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
