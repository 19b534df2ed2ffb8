/*
 * Single no-argument callback invoked when an operation finishes.
 */
package com.app.foodmandu.model.listener

interface FinishListener {
    fun onFinish()
}
