/*
 * Animation listener that hides the home fragment's active action view when its animation ends;
 * start and repeat do nothing.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.view.animation.Animation

import com.app.foodmandu.util.extensions.hideView

class HomeFragmentShowActiveActionClosure(private val homeFragment: HomeFragment) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        hideView(homeFragment.binding?.activeAction)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
