/*
 * Turns a token string into a Single that loads store products for a StoreMenuPresenter. invoke
 * builds a StoreProductSubscriber from the presenter's storeRepository, the stored category and
 * product filters, items, enabled and the presenter's disposables, then wraps it with
 * SingleCreate. It returns null when the presenter has no interactor.
 */
package app.storemenu

import app.callback.StoreProductSubscriber
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter

class StoreFetchFunction(
    val presenter: StoreMenuPresenter,
    val categoryId: Int?, val categoryName: String?,
    val productId: Int?, val productName: String?,
    val items: List<Any>?,
    val enabled: Boolean
) : Function1<String, Any?> {
    override fun invoke(token: String): Any? = with(presenter) {
        // A null interactor makes the whole expression null, so no subscriber is created.
        interactor?.let { ri ->
            ri.storeRepository.let {
                StoreProductSubscriber(
                    items, it,
                    token, categoryId, categoryName, productId, productName, enabled, disposables
                )
            }?.let { p1 -> io.reactivex.internal.operators.single.SingleCreate(p1) }
        }
    }
}
