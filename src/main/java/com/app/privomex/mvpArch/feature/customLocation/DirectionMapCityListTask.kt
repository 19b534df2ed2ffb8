/*
 * Runs when a Single built from it is subscribed. It requests the city list and hands the result
 * to DirectionMapResponseHandler together with the same emitter, so that handler decides what the
 * outer Single emits. A failed request goes straight to emitter.onError.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import app.cart.handler.DirectionMapResponseHandler
import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver

// Fetches the city list for the map screen; the response goes through DirectionMapResponseHandler (kind 0).
class DirectionMapCityListTask(
    val repository: DirectionMapRepository,
    val token: String?,
    val disposables: CompositeDisposable?
) : SingleOnSubscribe<Any?> {
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val observer = ConsumerSingleObserver<Any?>(
            { DirectionMapResponseHandler(emitter, repository, 0).invoke(it) },
            { emitter.onError(it) }
        )
        repository.httpApi.getCityList().subscribe(observer)
        // Adding the observer lets the owner of disposables cancel the request; with a null set it
        // runs untracked.
        disposables?.add(observer)
    }
}
