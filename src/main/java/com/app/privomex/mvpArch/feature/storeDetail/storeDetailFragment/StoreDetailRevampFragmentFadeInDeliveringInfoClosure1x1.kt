/*
 * Animation listener whose start, end and repeat callbacks all do nothing, so attaching it leaves
 * the animation's behaviour unchanged.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.view.animation.Animation

class StoreDetailRevampFragmentFadeInDeliveringInfoClosure1x1() : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
