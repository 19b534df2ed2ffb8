/*
 * Click callback that identifies the item only by its position.
 */
package com.app.foodmandu.model.listener

interface OnItemClickListener {
    fun onClick(position: Int)
}
