package com.app.foodmandu.util

import android.content.Context
import android.content.res.Resources

/** Screen sizes and dp to px conversion. */
object DensityUtils {

    /**
     * Truncates rather than rounds. For example, 3 dp at density 1.5 gives 4 px, not 5.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
