/*
 * Position-only click callback, the same shape as OnItemClickListener.
 */
package com.app.foodmandu.model.listener

interface OnViewClickListener {
    fun onClick(position: Int)
}
