/*
 * Animation listener whose start and repeat callbacks are empty, so any effect it has comes only
 * when the animation ends.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.view.animation.Animation

class StoreDetailRevampFragmentFadeOutToolbarClosure1x1() : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        throw NullPointerException()
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
