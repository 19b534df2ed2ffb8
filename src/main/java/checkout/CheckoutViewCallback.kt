package checkout

import app.cart.actions.CartCheckoutCallback3
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView

// A checkout request failed: the view's own handler for that call site (15, 18: the error
// message shown) runs, as CartCheckoutCallback3 does for the same kinds.
class CheckoutViewCallback(private val view: CartCheckoutView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        CartCheckoutCallback3(view, kind).invoke(value)
    }
}
