/*
 * Builds the network-request Single for an order-history-detail presenter, with mode choosing the
 * vendor, order or shopping-cart repository. Given a Context, it passes itself to
 * SqliteHelperFactory.withToken. Given a String, it treats that as the token and wraps a
 * RequestDispatcher in SingleCreate, pairing the token with arg1 and the presenter's disposables.
 */
package app.callbacks4

import android.content.Context
import android.util.Log
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.model.ShoppingCart
import io.reactivex.internal.operators.single.SingleCreate

class TokenSingleFactory(
    val presenter: OrderHistoryDetailPresenter,
    val arg1: String,
    val mode: Int
) : (Any?) -> Any {

    /**
     * Fixes mode at 1, so instances built this way take the vendor branch, with the vendor id as
     * arg1.
     */
    constructor(vendorId: String, presenter: OrderHistoryDetailPresenter) : this(
        presenter = presenter,
        arg1 = vendorId,
        mode = 1
    )

    // Fed by createContextSingle(): the token is fetched with the view's context first.
    override fun invoke(value: Any?): Any {
        if (value is Context) return SqliteHelperFactory.withToken(value, this)
        // Any value that is not a Context must be a String, or this cast throws
        // ClassCastException.
        val token = value as String
        return when (mode) {
            1 -> {
                // Vendor details
                Log.d("tokenCheck", if (token.isEmpty()) "token empty" else "token present")
                Log.d("vendorCheck", arg1)
                val interactor = presenter.interactor
                val bag = presenter.disposables
                SingleCreate(RequestDispatcher(interactor.vendorRepository, token, arg1, bag, 7))
            }
            0 -> {
                // Order details
                val interactor = presenter.interactor
                val bag = presenter.disposables
                SingleCreate(RequestDispatcher(interactor.orderRepository, token, arg1, bag, 4))
            }
            else -> {
                // Checkout flow
                val interactor = presenter.interactor
                // In this branch arg1 is a restaurant id, and the request uses the id of the
                // matching shopping cart instead.
                val cartId = ShoppingCart.findByRestaurantId(arg1).shoppingCartId.toString()
                val bag = presenter.disposables!!
                SingleCreate(RequestDispatcher(interactor.shoppingCartRepository, token, cartId, bag, 27))
            }
        }
    }
}
