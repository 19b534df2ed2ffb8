/*
 * Generic success or failure callback; success carries one value of type T.
 */
package com.app.foodmandu.model.listener

interface SuccessListener<T> {
    fun onSuccess(homeTab: T)
    fun onFailure()
}
