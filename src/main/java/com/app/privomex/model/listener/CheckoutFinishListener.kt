/*
 * Checkout callbacks, one for completion and one for an error keyed by an oid string.
 */
package com.app.foodmandu.model.listener

interface CheckoutFinishListener {
    fun onFinish()
    fun onEsewaCheckoutError(oid: String)
}
