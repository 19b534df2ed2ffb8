/*
 * Separate toolbar callbacks for the icon and the text, each given the view.
 */
package com.app.foodmandu.model.listener

import android.view.View

interface ToolbarClickListener {
    fun onIconClicked(v: View?)
    fun onTextClicked(v: View?)
}
