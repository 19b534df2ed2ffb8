/*
 * Builds RxJava Singles for store calls, each created through SingleCreate so that nothing runs
 * until the Single is subscribed. Cart deletion finds the locally stored cart for the vendor,
 * calls httpApi.deleteCarts and adds the subscription to the caller's CompositeDisposable. The
 * category food fetch passes all of its arguments, plus this repository, to
 * StoreProductSubscriber.
 */
package com.app.foodmandu.feature.shared.repository

import androidx.compose.runtime.internal.StabilityInferred
import app.callback.ErrorEmitter
import app.callback.StoreProductSubscriber
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.ShoppingCart
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

@StabilityInferred(parameters = 0)
class StoreRepository : BaseRepository() {

    /** Deletes on the server the shopping cart held for the vendor [vendorId]. */
    fun deleteShoppingCartWithVendorId(token: String?, vendorId: Int?, disposables: CompositeDisposable?) =
        SingleCreate(SingleOnSubscribe<Any?> { emitter ->
            val shoppingCartId = ShoppingCart.findByRestaurantId(vendorId.toString())?.shoppingCartId?.toString()
            // httpApi comes from BaseRepository and may be null, in which case no request is made
            // and this emitter is never signalled. A null vendorId becomes the string "null", and
            // when no cart matches, a null cart id is sent.
            httpApi?.deleteCarts(token, shoppingCartId)
                ?.subscribe({ ErrorEmitter(emitter, this)(it) }, { ErrorEmitter(emitter, 0)(it) })
                ?.let { disposables?.add(it) }
        })

    /** One page of the vendor's foods of a menu category (product/GetStoreProductsV2). */
    fun fetchVendorCategoryFoods(
        brands: List<*>?, token: String?, vendorId: Int?, show: String?, categoryId: Int?,
        sortBy: String?, soldOutAtBottom: Boolean, disposables: CompositeDisposable?
    ) = SingleCreate(StoreProductSubscriber(brands, this, token, vendorId, show, categoryId, sortBy, soldOutAtBottom, disposables))
}
