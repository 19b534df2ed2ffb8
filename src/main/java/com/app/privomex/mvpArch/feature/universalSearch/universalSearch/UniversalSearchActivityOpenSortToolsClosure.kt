package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.view.View
import android.view.animation.Animation

/** Keeps the sort tools panel visible while it slides open and marks it open at the end */
class UniversalSearchActivityOpenSortToolsClosure(private val activity: UniversalSearchActivity)
    : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {
        activity.sortTools?.visibility = View.VISIBLE
    }
    override fun onAnimationEnd(animation: Animation) {
        activity.sortToolsOpen = true
        activity.sortTools?.visibility = View.VISIBLE
    }
}
