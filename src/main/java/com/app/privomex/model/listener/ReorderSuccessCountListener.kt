/*
 * Single completion callback that carries no result or count.
 */
package com.app.foodmandu.model.listener

interface ReorderSuccessCountListener {
    fun onComplete()
}
