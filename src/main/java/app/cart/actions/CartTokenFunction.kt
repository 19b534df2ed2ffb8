/*
 * Produces the Rx source for a cart operation on one vendor: kind 0 builds a cart update through
 * RequestDispatcher, and any other kind asks the store repository to delete that vendor's cart.
 * When called with a Context, it instead hands itself to SqliteHelperFactory.withToken.
 */
package app.cart.actions

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository
import io.reactivex.internal.operators.single.SingleCreate
import app.callbacks4.RequestDispatcher

class CartTokenFunction(
    val presenter: CartCheckoutPresenter,
    val vendorId: Int?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(t: Any?): Any? {
        if (t is android.content.Context) return app.network.async.SqliteHelperFactory.withToken(t, this)
        // Any argument that is not a Context must be a String, or the casts below throw
        // ClassCastException.
        return when (kind) {
            0 -> {
                // t is the token in this case
                val token = t as String
                updateCart(presenter, token, vendorId)
            }
            else -> {
                // default: t is a token
                val token = t as String
                deleteShoppingCartWithVendorId(presenter, token, vendorId)
            }
        }
    }

    private fun updateCart(presenter: CartCheckoutPresenter, token: String, vendorId: Int?): Any? {
        val repository: CartConfirmRepository = presenter.cartConfirmInteractor.repository
        // SingleCreate runs the dispatcher on each subscription, and the presenter's disposables
        // are passed along to it.
        return SingleCreate(RequestDispatcher(repository, token, vendorId, presenter.disposables, 16))
    }

    private fun deleteShoppingCartWithVendorId(
        presenter: CartCheckoutPresenter,
        token: String,
        vendorId: Int?,
    ): Any? {
        // The repository receives the presenter's disposables together with the token and vendor
        // id.
        return presenter.storeDetailInteractor.storeRepository.deleteShoppingCartWithVendorId(
            token,
            vendorId,
            presenter.disposables
        )
    }
}
