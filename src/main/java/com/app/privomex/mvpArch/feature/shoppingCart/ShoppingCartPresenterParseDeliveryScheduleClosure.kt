/*
 * Observes an RxJava Single that emits a String, as an observer that can be disposed.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import io.reactivex.observers.DisposableSingleObserver

/**
 * Extending DisposableSingleObserver lets the subscriber cancel the subscription with dispose().
 */
class ShoppingCartPresenterParseDeliveryScheduleClosure : DisposableSingleObserver<String>() {
    override fun onSuccess(s: String) {
        throw NullPointerException()
    }

    override fun onError(e: Throwable) {
    }
}
