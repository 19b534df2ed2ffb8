/*
 * Pair of callbacks telling the receiver whether some content is empty or not.
 */
package com.app.foodmandu.model.listener

interface EmptyListener {
    fun onEmpty()
    fun onNotEmpty()
}
