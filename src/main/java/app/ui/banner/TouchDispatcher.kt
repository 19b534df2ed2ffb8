/*
 * Routes touch events to one of four behaviours chosen by `kind`, casting `target` to the type
 * that behaviour needs. Kinds 0 and 1 restart an auto-scroll runnable on the target's handler, so
 * scrolling resumes 3500 ms after the last touch. Kind 2 closes a visible sort panel on press. Any
 * other kind feeds per-move swipe deltas into a SwipeBackLayout. Only kind 2 ever consumes an
 * event; the others return false so the view still handles it.
 */
package app.ui.banner

import android.view.MotionEvent
import android.view.View
import com.app.foodmandu.mvpArch.feature.cart.paymentBottomSheetFragment.PaymentBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout

/**
 * `target` must match the type that `kind` selects, or the cast in `onTouch` throws
 * ClassCastException.
 */
class TouchDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as PaymentBottomSheetFragment
                val autoScrollRunnable = fragment.autoScrollRunnable
                val handler = fragment.handler
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Removing first drops every pending copy of the runnable, so repeated
                        // touches never stack runs; each touch pushes the next run 3500 ms out.
                        handler.removeCallbacks(autoScrollRunnable)
                        handler.postDelayed(autoScrollRunnable, 3500L)
                    }
                    // UP and CANCEL reschedule the same way as DOWN, so the delay counts from the
                    // end of the gesture.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handler.removeCallbacks(autoScrollRunnable)
                        handler.postDelayed(autoScrollRunnable, 3500L)
                    }
                }
                return false
            }
            1 -> {
                val activity = target as StoreDetailRevampActivity
                val autoScrollRunnable = activity.autoScrollRunnable
                val handler = activity.handler
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        handler.removeCallbacks(autoScrollRunnable)
                        handler.postDelayed(autoScrollRunnable, 3500L)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handler.removeCallbacks(autoScrollRunnable)
                        handler.postDelayed(autoScrollRunnable, 3500L)
                    }
                }
                return false
            }
            2 -> {
                val activity = target as UniversalSearchActivity
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val panel = activity.sortTools
                    // Returning true consumes the press, so that tap only closes the panel and
                    // does not reach the view beneath.
                    if (panel != null && panel.visibility == View.VISIBLE) {
                        activity.closeSortTools()
                        return true
                    }
                }
                return false
            }
            else -> {
                // Also reached for any `kind` other than 0 to 2.
                val layout = target as SwipeBackLayout
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // DOWN sets the baseline, so the first MOVE measures from the press point.
                        layout.lastY = event.rawY
                        layout.lastX = event.rawX
                    }
                    MotionEvent.ACTION_MOVE -> {
                        layout.newY = event.rawY
                        val newX = event.rawX
                        // Deltas are absolute and per move: from (100,200) to (130,205) gives
                        // offsetX 30 and offsetY 5.
                        layout.offsetY = Math.abs(layout.newY - layout.lastY)
                        layout.lastY = layout.newY

                        layout.offsetX = Math.abs(newX - layout.lastX)
                        layout.lastX = newX
                        when (layout.dragEdge) {
                            SwipeBackLayout.DragEdge.LEFT, SwipeBackLayout.DragEdge.RIGHT -> {
                                // With the 30/5 example, pull-to-back is enabled here. Equal
                                // deltas disable it in both branches.
                                layout.setEnablePullToBack(layout.offsetY < layout.offsetX)
                            }
                            SwipeBackLayout.DragEdge.TOP, SwipeBackLayout.DragEdge.BOTTOM -> {
                                layout.setEnablePullToBack(layout.offsetY > layout.offsetX)
                            }
                        }
                    }
                }
                return false
            }
        }
    }
}
