/*
 * Drives the spinner of an optional SwipeRefreshLayout: construction sets four spinner colors from
 * app resources, and showProgress and hideProgress toggle refreshing, all doing nothing when the
 * layout is null.
 */
package com.app.foodmandu.util.progresswheel

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.foodmandu.R

class LoadProgressWheel(
    val swipeRefresh: SwipeRefreshLayout?,
    context: Context
) : ProgressWheelVisibility {

    init {
        swipeRefresh?.setColorSchemeColors(
            context.getColor(R.color.color_primary),
            context.getColor(R.color.color_options_background),
            context.getColor(R.color.plate_background),
            context.getColor(R.color.horizontal_plate_background)
        )
    }

    fun showProgress() {
        swipeRefresh?.isRefreshing = true
    }

    fun hideProgress() {
        // Refreshing is cleared only while the layout is shown, so a hidden layout keeps its
        // spinner state.
        if (swipeRefresh?.isShown == true) {
            swipeRefresh.isRefreshing = false
        }
    }
}
