/*
 * Maps a token to a SingleCreate that loads store products. The variant picks which presenter type
 * to cast to and which interactor property supplies the store repository. All four branches build
 * the same StoreLoadAction from the captured filters, vendor id, slug, load-more flag and the
 * presenter's disposables.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter
import io.reactivex.internal.operators.single.SingleCreate
import app.callback.StoreLoadAction

class StoreDetailFetchFunction(
    val presenter: BasePresenter<*>,
    val vendorId: Int?,
    val slug: String?,
    val prevFilters: List<String>?,
    val isLoadMore: Boolean,
    val variant: Int
) :
    (String) -> SingleCreate<*>? {
    /**
     * Returns null when the chosen interactor is null. It throws ClassCastException when the
     * variant does not match the presenter's actual type.
     */
    override fun invoke(token: String): SingleCreate<*>? {
        return when (variant) {
            0 -> (presenter as StoreDetailPresenter).interactor?.let {
                SingleCreate(StoreLoadAction(prevFilters, it.storeRepository, token, vendorId, slug, isLoadMore, presenter.disposables))
            }
            1 -> (presenter as StoreDetailRevampPresenter).storeDetailInteractor?.let {
                SingleCreate(StoreLoadAction(prevFilters, it.storeRepository, token, vendorId, slug, isLoadMore, presenter.disposables))
            }
            2 -> (presenter as StoreDetailFragmentPresenter).fragmentInteractor?.let {
                SingleCreate(StoreLoadAction(prevFilters, it.storeRepository, token, vendorId, slug, isLoadMore, presenter.disposables))
            }
            else -> (presenter as StoreDetailRevampFragmentPresenter).storeDetailInteractor?.let {
                SingleCreate(StoreLoadAction(prevFilters, it.storeRepository, token, vendorId, slug, isLoadMore, presenter.disposables))
            }
        }
    }
}
