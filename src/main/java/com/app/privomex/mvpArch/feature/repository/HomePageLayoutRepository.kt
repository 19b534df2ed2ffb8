/*
 * Builds a lazy Single that fetches the home page layout for a device id once subscribed.
 */
package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository

import app.cart.handler.RequestDispatcher

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class HomePageLayoutRepository : BaseRepository() {
    /**
     * RequestDispatcher receives this repository, the selector 0, the device id and the
     * disposables.
     */
    fun fetchHomePageLayout(deviceId: String?, disposables: CompositeDisposable?) =
            SingleCreate(RequestDispatcher(this, 0, deviceId, disposables))
}
