/*
 * A single-value string observer whose success handler throws NullPointerException and whose error
 * handler ignores the failure.
 */
package com.app.foodmandu.mvpArch.feature.account

import io.reactivex.observers.DisposableSingleObserver

class AccountPresenterParseDeliveryScheduleClosure : DisposableSingleObserver<String>() {
    override fun onSuccess(s: String) {

        throw  NullPointerException()
    }

    override fun onError(e: Throwable) {

    }

}
