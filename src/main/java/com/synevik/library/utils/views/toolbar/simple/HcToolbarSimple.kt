/*
 * Lays out a back button, a title and an action button in a row, centred vertically. The buttons
 * are 48 dp squares, and the title takes the remaining width through a weight of 1. Each button's
 * click goes to a ToolbarClickListener built with this toolbar and kind 0 or 1.
 */
package com.synevik.library.utils.views.toolbar.simple

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.toolbar.ToolbarClickListener

/** A plain toolbar: back button, title and one action button, each click told to its callback. */
class HcToolbarSimple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var onBackClick: () -> Unit = {}

    var onActionClick: () -> Unit = {}

    val backButton = ImageView(context)
    val titleView = TextView(context)
    val actionButton = ImageView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val buttonSize = (48 * resources.displayMetrics.density).toInt()
        backButton.setOnClickListener(ToolbarClickListener(this, 0))
        actionButton.setOnClickListener(ToolbarClickListener(this, 1))
        titleView.textSize = 18f
        addView(backButton, LayoutParams(buttonSize, buttonSize))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionButton, LayoutParams(buttonSize, buttonSize))
    }
}
