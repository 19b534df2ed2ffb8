package com.app.foodmandu.util.extensions

import android.view.View

/** Slides this view down by [offset] px over [duration] ms. */
fun View?.animateTranslationY(offset: Int, duration: Long) {
    this?.animate()?.translationY(offset.toFloat())?.setDuration(duration)?.start()
}

/** Moves this view's top margin to [offset] px over [duration] ms. */
fun View?.animateOffset(offset: Int, duration: Long) {
    this?.animateTopMargin(offset, duration)
}
