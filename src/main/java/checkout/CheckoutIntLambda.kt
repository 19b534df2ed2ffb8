package checkout

import app.callbacks4.RequestDispatcher
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import io.reactivex.internal.operators.single.SingleCreate

// With the user's token (kind 0): deletes the shopping cart [cartId] on the server (ShoppingCart/deleteCart).
class CheckoutIntLambda(private val presenter: CartCheckoutPresenter, private val cartId: Int?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(token: Any?): Any? =
        SingleCreate(RequestDispatcher(presenter.cartCheckoutInteractor.shoppingCartRepository, token as String, cartId?.toString(), presenter.disposables, 27))
}
