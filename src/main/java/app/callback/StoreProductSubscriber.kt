/*
 * On subscription, requests a page of store products from the repository's HTTP API. A success is
 * routed to a StoreResponseMapper, and an error to an ErrorHandler, and both hold the same
 * emitter. The subscription is added to the optional CompositeDisposable so the caller can dispose
 * it.
 */
package app.callback

import com.app.foodmandu.feature.shared.repository.StoreRepository
import com.app.foodmandu.util.extensions.toSingleOrNull
import com.google.gson.Gson
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable

class StoreProductSubscriber(
    val items: List<*>?,
    val repository: StoreRepository, val storeId: String?, val page: Int?,
    val sort: String?, val pageSize: Int?, val query: String?, val showAll : Boolean,
    val disposables: CompositeDisposable?
): SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Gson serializes a null list as the text "null".
        val tagPairs = Gson().toJson(items)
        val singleFuture =
            repository.httpApi?.getStoreProduct(storeId, page, sort, pageSize, query, tagPairs, showAll)
        // If httpApi or the converted single is null, nothing is subscribed, and the emitter never
        // signals.
        singleFuture.toSingleOrNull()?.subscribe(ConsumerFunctionAdapter(StoreResponseMapper(emitter, repository, 0), 0),
                ConsumerFunctionAdapter(ErrorHandler(emitter, 20), 1))?.let { disposables?.add(it) }
    }

}
