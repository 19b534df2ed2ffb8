package app.callbacks4

import android.util.Log
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.model.ShoppingCart
import io.reactivex.internal.operators.single.SingleCreate

class TokenSingleFactory(
    val presenter: OrderHistoryDetailPresenter,
    val arg1: String,
    val mode: Int
) : (String) -> Any {

    constructor(vendorId: String, presenter: OrderHistoryDetailPresenter) : this(
        presenter = presenter,
        arg1 = vendorId,
        mode = 1
    )

    override fun invoke(token: String): Any {
        return when (mode) {
            1 -> {
                // Vendor details
                Log.d("tokenCheck", token)
                Log.d("vendorCheck", arg1)
                val interactor = presenter.interactor
                val bag = presenter.disposables
                SingleCreate(RepositoryRequest(interactor.vendorRepository, arg1, token, bag, 7))
            }
            0 -> {
                // Order details
                val interactor = presenter.interactor
                val bag = presenter.disposables
                SingleCreate(RepositoryRequest(interactor.orderRepository, token, arg1, bag, 4))
            }
            else -> {
                // Checkout flow
                val interactor = presenter.interactor
                val cartId = ShoppingCart.findByRestaurantId(arg1).shoppingCartId.toString()
                val bag = presenter.disposables!!
                SingleCreate(RepositoryRequest(interactor.shoppingCartRepository, token, cartId, bag, 27))
            }
        }
    }
}
