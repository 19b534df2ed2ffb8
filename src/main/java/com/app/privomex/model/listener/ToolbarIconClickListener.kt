/*
 * Single toolbar icon click callback receiving the possibly null view.
 */
package com.app.foodmandu.model.listener

import android.view.View

interface ToolbarIconClickListener {
    fun onClicked(view: View?)
}
