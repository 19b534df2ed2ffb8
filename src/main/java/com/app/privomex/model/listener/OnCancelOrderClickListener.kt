/*
 * Click callback passing a list position and an optional cancel text.
 */
package com.app.foodmandu.model.listener

interface OnCancelOrderClickListener {
    fun onClick(position: Int, cancelText: String?)

}
