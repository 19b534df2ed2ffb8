/*
 * Reduces an animator's lifecycle events to one Boolean callback; start and repeat events are
 * ignored.
 */
package com.synevik.library.utils.views.search_view

import android.animation.Animator

class SearchFieldViewTranslationUpSearchClosure1x1(
        val callback: (Boolean) -> Unit
) : Animator.AnimatorListener{

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        callback(false)
    }

    /**
     * Android follows a cancel with onAnimationEnd, so a cancelled run calls back true and then
     * false.
     */
    override fun onAnimationCancel(animation: Animator) {
        callback(true)
    }

    override fun onAnimationStart(animation: Animator) = Unit
}
