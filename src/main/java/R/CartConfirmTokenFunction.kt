/*
 * Turns a token into a cart-confirm request by passing it, with the stored amount, vendor ID and
 * restaurant name, to the presenter's cart-confirm interactor and returning the result.
 */
package R

import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter

class CartConfirmTokenFunction(
    @JvmField val presenter: CartFragmentPresenter,
    @JvmField val amount: Float,
    @JvmField val vendorId: String,
    @JvmField val restaurantName: String
) : (String) -> Any {
    override fun invoke(token: String): Any {
        val interactor = presenter.cartConfirmInteractor
        val disposable = presenter.disposables
        return interactor.createCartConfirm(token, amount, vendorId, "", restaurantName, 0, null, null, disposable)
    }
}
