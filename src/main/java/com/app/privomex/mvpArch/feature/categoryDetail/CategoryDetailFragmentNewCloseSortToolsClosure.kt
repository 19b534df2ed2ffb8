/*
 * An animation listener for closing the sort tools of CategoryDetailFragmentNew. On start it turns
 * the toolbar arrow from 180 back to 360 degrees. On end it restarts the vendor slider's auto
 * cycle and hides the tools' scroll view.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

class CategoryDetailFragmentNewCloseSortToolsClosure(private val mFragment: CategoryDetailFragmentNew) : Animation.AnimationListener {


    override fun onAnimationStart(animation: Animation) {
        val r = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        r.duration = 300
        // fillAfter holds the arrow at its final angle once the 300 ms rotation ends.
        r.fillAfter = true
        mFragment.binding?.toolbarBinding?.arrowImage?.startAnimation(r)
    }

    override fun onAnimationRepeat(animation: Animation) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animation) {
        if (mFragment.vendorSlider != null) {
            mFragment.vendorSlider?.sliderLayout?.startAutoCycle(3000L, 6000L, false)
        }

        // INVISIBLE keeps the scroll view's space in the layout, and the open listener sets it
        // back to VISIBLE.
        mFragment.binding?.menuTools?.scrollView?.visibility = View.INVISIBLE
    }
}
