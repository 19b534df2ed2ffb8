/*
 * Turns a store identifier string into a deferred restaurant-detail API call wrapped in a Single.
 * Before anything else it records the identifier in the shared ObjectRef. The id picks the
 * presenter type: 0 means StoreDetailRevampPresenter and any other value means
 * StoreDetailRevampFragmentPresenter. Both branches build the same request from the stored post
 * code, coordinates and disposable lists.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.internal.Ref
import app.presenter.action.ApiCallAction

class StoreDetailLoader(
    @JvmField val result: Ref.ObjectRef<String>, @JvmField val presenter: BasePresenter<*>,
    @JvmField val postCode: String?, @JvmField val latitude: Double,
    @JvmField val longitude: Double, @JvmField val disposables: List<Any>, @JvmField val id: Int
) : Function1<String, Any?> {

    override fun invoke(p1: String): Any? {
        // Written before the interactor check, so the ref holds the latest identifier even when
        // null is returned.
        result.element = p1
        return when (id) {
            0 -> {
                val revampPresenter = presenter as StoreDetailRevampPresenter
                val interactor = revampPresenter.restaurantDetailInteractor
                if (interactor != null) {
                    // SingleCreate runs ApiCallAction on each subscription, not when invoke is
                    // called, so no request starts until something subscribes.
                    SingleCreate(
                        ApiCallAction(
                            disposables, interactor.restaurantRepository, p1, postCode,
                            latitude, longitude, revampPresenter.disposables
                        )
                    )
                } else {
                    // With no interactor, no Single is built and the caller receives null.
                    null
                }
            }
            else -> {
                val fragmentPresenter = presenter as StoreDetailRevampFragmentPresenter
                val interactor = fragmentPresenter.restaurantDetailInteractor
                if (interactor != null) {
                    SingleCreate(
                        ApiCallAction(
                            disposables, interactor.restaurantRepository, p1, postCode,
                            latitude, longitude, fragmentPresenter.disposables
                        )
                    )
                } else {
                    null
                }
            }
        }
    }
}
