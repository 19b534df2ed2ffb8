package com.app.privomex.model.listener

interface SuccessListener<T> {
    fun onSuccess(homeTab: T)
    fun onFailure()
}
