/*
 * Lays a centred progress bar and an error block (icon over text) in one frame, and shows only one
 * of them at a time. setLoading(true) and show display the progress bar; setLoading(false), hide
 * and showContent make the whole view GONE. showError makes the view visible with the error block,
 * whose click goes to the given listener.
 */
package com.synevik.library.utils.views.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Covers a screen while its content loads or when loading it failed. */
class HcPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val errorLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
    }
    private val errorIcon = ImageView(context)
    private val errorText = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        errorLayout.addView(errorIcon)
        errorLayout.addView(errorText)
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The error block starts hidden, so a new placeholder shows loading.
        errorLayout.visibility = GONE
    }

    /** Shows the loading state. */
    fun show() {
        setLoading(true)
    }

    fun hide() {
        visibility = GONE
    }

    fun setLoading(loading: Boolean) {
        visibility = if (loading) VISIBLE else GONE
        // Even when loading is false the inner state resets to progress, so a later visibility
        // change shows loading and not an old error.
        progress.visibility = VISIBLE
        errorLayout.visibility = GONE
    }

    fun showContent() {
        hide()
    }

    fun showError(@StringRes textRes: Int, @DrawableRes iconRes: Int?, onClick: View.OnClickListener?) {
        visibility = VISIBLE
        progress.visibility = GONE
        errorLayout.visibility = VISIBLE
        errorText.setText(textRes)
        // A null icon clears any earlier icon instead of keeping it.
        if (iconRes != null) errorIcon.setImageResource(iconRes) else errorIcon.setImageDrawable(null)
        errorLayout.setOnClickListener(onClick)
    }
}
