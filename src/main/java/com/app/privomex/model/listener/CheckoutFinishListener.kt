package com.app.privomex.model.listener

interface CheckoutFinishListener {
    fun onFinish()
    fun onEsewaCheckoutError(oid: String)
}
