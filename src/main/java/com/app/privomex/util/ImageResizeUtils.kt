/*
 * Gives image views a height of half the screen width, and posts a caption runnable to a view
 * pager so it runs after pending layout work.
 */
package com.app.foodmandu.util

import android.content.Context
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import runnables.CaptionImageRunnable

object ImageResizeUtils {
    fun resizeImageHeight(context: Context, view: ImageView) {
        // Example: a 1080 px wide screen gives 540 px; toInt drops any fraction.
        var height = DensityUtils.getScreenWidth(context) * 0.5F
        view.layoutParams.also { layoutParams ->
            layoutParams.height = height.toInt()
            view.layoutParams = layoutParams
        }
    }

    fun resizeViewPager(context: Context, pager: ViewPager2?) {
        // A null pager does nothing.
        pager?.run { pager.post(CaptionImageRunnable(context, pager, 14)) }
    }
}
