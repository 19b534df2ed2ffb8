/*
 * Dismisses the given AlertDialog when the animation it listens to ends; start, cancel and repeat
 * events are ignored.
 */
package com.app.foodmandu.util

import android.animation.Animator
import android.app.AlertDialog

class DialogClassShowCelebrationClosure(val dialog: AlertDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        dialog.dismiss()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
