/*
 * When run, builds and shows an alert dialog with the context of the given DialogClass, whose
 * inflated layout plays a Lottie celebration animation once; a DialogClassShowCelebrationClosure
 * built with that dialog is registered as the animation's listener.
 */
package com.app.foodmandu.util

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.app.foodmandu.R

class ShowCelebrationRunnable(
    private val owner: DialogClass,
) : Runnable {
    override fun run() {
        val context = owner.context
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        // window animation style resource
        dialog.window?.attributes?.windowAnimations = 2132083960
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_celebration_alert_layout, null)
        dialog.setView(view)
        // A transparent window background and a zero dim amount leave only the animation visible,
        // with the screen behind it not darkened.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0f)
        val animationView = view.findViewById<LottieAnimationView>(R.id.dialogLottieView)
        animationView!!.repeatCount = 0
        animationView.playAnimation()
        val listener = DialogClassShowCelebrationClosure(dialog)
        animationView.addAnimatorListener(listener)
        dialog.show()
    }
}
