/*
 * Callbacks for choosing the first or second option at a row position.
 */
package com.app.foodmandu.model.listener

interface OnTwoOptionsClickListener {
    fun onFirstClick(position: Int)
    fun onSecondClick(position: Int)
}
