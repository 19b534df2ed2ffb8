/*
 * Offers one call that wraps a ReactiveTaskDispatcher in SingleCreate, so the work starts only on
 * subscription. The dispatcher gets this repository, the token, keyword, vendor id, disposables
 * and the constant 2, with keyword passed before vendorId, unlike the method's parameter order.
 */
package com.app.foodmandu.feature.shared.repository

import androidx.compose.runtime.internal.StabilityInferred
import app.callback.ReactiveTaskDispatcher
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

@StabilityInferred(parameters = 0)
class StoreSearchRepository : BaseRepository() {

    // the store's product names matching what is typed (product/StoreProductAutoSuggest), ReactiveTaskDispatcher 2
    fun getAutoSuggestData(token: String?, vendorId: Int?, keyword: String?, disposables: CompositeDisposable?) =
        SingleCreate<Any?>(ReactiveTaskDispatcher(this, token, keyword, vendorId, disposables, 2))
}
