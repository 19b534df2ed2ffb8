package com.app.foodmandu.mvpArch.feature.base

import io.reactivex.observers.DisposableSingleObserver
import retrofit2.HttpException

// The answer of one request: next gets the body; an expired login (HTTP 401) goes to loginError.
abstract class MasterSubscriber<T> : DisposableSingleObserver<T>() {

    abstract fun next(t: T)

    open fun loginError(code: Int, message: String) {}

    override fun onSuccess(t: T & Any) {
        next(t)
    }

    override fun onError(e: Throwable) {
        if (e is HttpException && e.code() == 401) {
            loginError(e.code(), e.message())
        } else {
            e.printStackTrace()
        }
    }
}
