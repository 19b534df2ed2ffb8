/*
 * Scroll listener that hides or shows the fragment's toolbar once the scroll distance gathered in
 * one direction passes pageLimit, and hides the host activity's bottom navigation bar while the
 * list moves. Each scroll delta is added to the fragment's retryCount, which goes back to zero
 * whenever a threshold is crossed, and isCartSyncing records whether the toolbar counts as shown.
 * When scrolling stops and the navigation bar is not visible, the activity's hideRunnable is
 * scheduled.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.util.extensions.animateTopMargin

class StoreDetailRevampFragmentInitListenersScrollListenerClosure(private val fragment: StoreDetailRevampFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        (fragment.activity as? MainActivity)?.let { mainActivity ->
            if (dy != 0) {
                // Removes any hideRunnable still pending from an earlier idle state, so it cannot
                // run while the list is moving.
                mainActivity.hideHandler.removeCallbacks(mainActivity.hideRunnable)
                mainActivity.hideBottomNavbar()
            }
        }

        // Deltas in opposite directions cancel out, so only net travel in one direction reaches a
        // threshold; with a pageLimit of 50, deltas of 20, 20 and 20 sum to 60 and take the hide
        // branch.
        fragment.retryCount += dy

        when {
            fragment.retryCount > fragment.pageLimit -> {
                Log.d("TOOLBARSTATUS", "toolbar Hidden")

                // isCartSyncing being true means the toolbar counts as shown, so it is hidden once
                // per crossing and the content's top margin shrinks to 20 dp.
                if (fragment.isCartSyncing) {
                    fragment.binding?.toolbarLayout?.visibility = View.INVISIBLE

                    val dpHeight = fragment.dpToPx(20)
                    fragment.binding?.contentLayout?.animateTopMargin(dpHeight, 300L)
                    fragment.isCartSyncing = false
                }

                // Reset so the next toggle needs another full pageLimit of travel.
                fragment.retryCount = 0

            }

            // Mirror of the branch above, for net travel in the other direction beyond minus
            // pageLimit.
            fragment.retryCount < -fragment.pageLimit -> {
                Log.d("TOOLBARSTATUS", "toolbar shown")
                if (!fragment.isCartSyncing) {
                    fragment.binding?.toolbarLayout?.visibility = View.VISIBLE
                    // With no binding the height falls back to 0.
                    val toolbarHeight = fragment.binding?.toolbarLayout?.height ?: 0
                    fragment.binding?.contentLayout?.animateTopMargin(
                        toolbarHeight, 300L
                    )

                    fragment.binding?.contentLayout?.animateTopMargin(toolbarHeight, 300L)

                    fragment.isCartSyncing = true
                }

                fragment.retryCount = 0

            }

        }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Log.d("TOOLBARSTATUS", "IDLE")
        (fragment.activity as? MainActivity)?.let { mainActivity ->
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !mainActivity.navbarVisible) {
                // The runnable is posted only when scrolling goes idle and the bar is hidden;
                // onScrolled removes it if scrolling resumes within 300 ms.
                mainActivity.hideHandler.postDelayed(mainActivity.hideRunnable, 300)
            }
        }
    }
}
