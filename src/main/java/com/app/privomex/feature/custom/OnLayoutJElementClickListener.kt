package com.app.privomex.feature.custom

/**
 * Home Element Click Listener for user interactions through clicks.
 */
interface OnLayoutJElementClickListener {
    fun onLayoutElementClicked(position: Int, type: Long)
}
