/*
 * Loads the vendors used in the order history filter by getting a token, calling the API off the
 * main thread and handing the result to the view.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers

class OrderHistoryFilterRepository : BaseRepository() {
    // The vendors the signed-in user ordered from before, shown on the filter screen.
    fun getOrderFilterList(view: OrderHistoryFilterView) {
        // If the view has no context, nothing is requested and the view gets no callback.
        val context = view.getContext() ?: return
        SingleCreate(SqliteHelperFactory(context))
            .flatMap { token -> httpApi.getPreviouslyOrderVendorList(token as String) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val list = response.body()
                // A list is shown only when the response is successful and has a body; otherwise
                // the HTTP message is shown.
                if (response.isSuccessful && list != null) view.showRestaurants(list)
                else view.showMessage6(response.message())
            }, { view.showMessage6(it.localizedMessage ?: "") })
    }
}
