package com.app.foodmandu.feature.custom

/**
 * Home Element Click Listener for user interactions through clicks.
 */
interface OnLayoutJElementClickListener {
    fun onLayoutElementClicked(position: Int, type: Long)
}
