/*
 * Builds a lazy Single of untyped results for the favourites list, passing paging, favourite flag,
 * location and disposables to ListFetchSubscriber.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.cart.handler.ListFetchSubscriber
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class FavouriteRepository : BaseRepository() {
    /**
     * Every parameter is nullable and is forwarded unchanged, with this repository as the first
     * argument.
     */
    fun fetchFavourites(
        token: String?, pageSize: Int?, page: Int?, favouriteFlag: Boolean?,
        latitude: Double?, longitude: Double?, disposables: CompositeDisposable?
    ) = SingleCreate<Any>(ListFetchSubscriber(this, token, page, pageSize, favouriteFlag, latitude, longitude, disposables))
}
