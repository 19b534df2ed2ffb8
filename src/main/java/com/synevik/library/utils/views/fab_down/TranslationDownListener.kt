package com.synevik.library.utils.views.fab_down

import android.animation.Animator

class TranslationDownListener(
    private val callback: (Boolean) -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        callback.invoke(false)
    }

    override fun onAnimationCancel(animation: Animator) {
        callback.invoke(true)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
