package checkout

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView

// Success of a checkout request: the view hides its progress and shows [message]
// (kind 1 the cart removed, kind 2 the voucher added, as its coupon message).
class CheckoutViewLambda(private val view: CartCheckoutView, private val message: String?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        view.showProgress()
        when (kind) {
            2 -> view.showCouponMessage(message)
            else -> view.showMessage(message)
        }
    }
}
