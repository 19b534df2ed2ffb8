/*
 * Makes RecyclerView smooth scrolling run at a fixed physical speed by replacing the default
 * smooth scroller with one whose time per pixel comes from a milliseconds-per-inch constant and
 * the screen density.
 */
package com.synevik.library.utils.list

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager : LinearLayoutManager {

  constructor(
      context: Context?, attrs: AttributeSet?,
      defStyleAttr: Int, defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
      context,
      orientation,
      reverseLayout
  )

  override fun smoothScrollToPosition(
      recyclerView: RecyclerView, state: RecyclerView.State,
      position: Int
  ) {
    val smoothScroller: LinearSmoothScroller =
        object : LinearSmoothScroller(recyclerView.context) {
          override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per inch divided by dots per inch gives milliseconds per pixel, so the
            // speed in inches stays the same on any screen; on a 420 dpi screen, 175 / 420 ≈ 0.417
            // ms per pixel.
            return SCROLL_SPEED / displayMetrics.densityDpi
          }
        }
    // The target has to be set before the scroller is started, because it scrolls toward this
    // position.
    smoothScroller.targetPosition = position
    this.startSmoothScroll(smoothScroller)
  }

  companion object {
    // Milliseconds per inch; larger values scroll slower
    private const val SCROLL_SPEED = 175f
  }
}
