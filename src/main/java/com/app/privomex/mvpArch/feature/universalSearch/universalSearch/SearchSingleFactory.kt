/*
 * Produces, for a given auth token, a Single whose work is done by UniversalSearchSubscriber using
 * the stored search parameters and the presenter's repository and disposables. Because
 * SingleCreate runs its source once per subscription, each subscriber to the returned Single
 * triggers the search again.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.functions.Function1
import app.callback.UniversalSearchSubscriber

/**
 * Builds the search Single for the given auth token and search parameters.
 */
class SearchSingleFactory(
    private val presenter: UniversalSearchPresenter,
    private val query: String,
    private val page: Int?,
    private val sortType: String?,
    private val filterType: String?,
    private val limit: Int?,
    private val cuisineId: String?,
    private val openNow: Boolean?
) : Function1<String, Single<*>> {

    override fun invoke(token: String): Single<*> {
        return SingleCreate(
            UniversalSearchSubscriber(
                presenter.searchInteractor.repository,
                token, query, page, sortType, filterType, limit, cuisineId, openNow,
                presenter.disposables
            )
        )
    }
}
