/*
 * Loads the store detail for a store detail view, but only while the view reports it is online. It
 * flat-maps the presenter's context Single through a StoreDetailLoader wrapped in
 * CallbackDispatcher. The result is subscribed with a response handler and an error callback on
 * the view. When the view is offline, no request is made.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.withDefaults
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import kotlin.jvm.internal.Ref

class FetchStoreDetailAction(
    val presenter: StoreDetailRevampPresenter,
    val slug: String?,
    val latitude: Double,
    val longitude: Double,
    val list: ArrayList<Int>,
    val isFavourite: Boolean,
    val storeId: Int?
) : MvpBasePresenter.ViewAction<MvpView> {
    override fun run(view: MvpView) {
        // Throws ClassCastException if the MvpView is not a StoreDetailRevampView.
        var view = (view as StoreDetailRevampView)
        // Shared with the request callback
        val token = Ref.ObjectRef<String>()
        token.element = ""
        // Login state is read once, before the request, and the handler receives that value.
        val isLoggedIn = Util.isLoggedIn()
        if (view.isOnline()) {
            view.hideProgress()
            presenter.createContextSingle()
                .flatMap(CallbackDispatcher(
                    StoreDetailLoader(
                        token,
                        presenter,
                        slug,
                        latitude,
                        longitude,
                        list,
                        0
                    ), 6) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<com.app.foodmandu.model.restaurant.StoreDetailResponse>>
                ).withDefaults()?.subscribe(
                    StoreDetailResponseHandler(view, isFavourite, isLoggedIn, storeId),
                    StoreDetailRevampViewCallback(view, 5)
                )?.let {
                    // When withDefaults() or subscribe returns null, or the presenter has no
                    // disposables, the subscription is not recorded.
                    presenter.disposables?.add(
                        it
                    )
                }
        }
    }


}
