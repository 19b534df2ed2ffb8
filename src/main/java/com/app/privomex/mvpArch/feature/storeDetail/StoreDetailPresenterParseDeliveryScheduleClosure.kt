/*
 * Observer for a single String result from an RxJava Single; its error callback does nothing.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import io.reactivex.observers.DisposableSingleObserver

class StoreDetailPresenterParseDeliveryScheduleClosure : DisposableSingleObserver<String>() {
    override fun onSuccess(s: String) {
        throw NullPointerException()
    }

    override fun onError(e: Throwable) {

    }
}
