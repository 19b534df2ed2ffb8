/*
 * An animation listener for opening the sort tools, the mirror of the close listener. On start it
 * turns the toolbar arrow from 0 to 180 degrees. On end it stops the vendor slider's auto cycle
 * and shows the tools' scroll view.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

class CategoryDetailFragmentNewOpenSortToolsClosure(private val mFragment: CategoryDetailFragmentNew) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        val r = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        r.duration = 300
        // fillAfter leaves the arrow at 180 degrees, which is the angle the close rotation starts
        // from.
        r.fillAfter = true
        mFragment.binding?.toolbarBinding?.arrowImage?.startAnimation(r)
    }

    // Called when an animation has repeated.
    override fun onAnimationRepeat(animation: Animation) {
        // Do nothing
    }

    // Called when an animation has ended.
    override fun onAnimationEnd(animation: Animation) {
        if (mFragment.vendorSlider != null) {
            mFragment.vendorSlider?.sliderLayout?.stopAutoCycle()
        }

        mFragment.binding?.menuTools?.scrollView?.visibility = View.VISIBLE
    }
}
