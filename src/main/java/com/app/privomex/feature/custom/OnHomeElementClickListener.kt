package com.app.foodmandu.feature.custom

/**
 * Home Element Click Listener for user interactions through clicks.
 */
interface OnHomeElementClickListener {
    fun onItemClicked(position: Int, type: Int)
    fun onElementClicked()
}
