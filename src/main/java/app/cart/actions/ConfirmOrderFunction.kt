/*
 * Confirms the cart order once a token is available. A Context is handed to
 * SqliteHelperFactory.withToken together with this function. A String is treated as the token and
 * passed to createCartConfirm with the stored order fields, the fixed "confirm" action and the
 * presenter's disposables.
 */
package app.cart.actions

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter

internal class ConfirmOrderFunction internal constructor(
    private val presenter: CartCheckoutPresenter,
    private val amount: Float,
    private val paymentMethod: String,
    private val deliveryInstructions: String,
    private val paymentType: Int,
    private val couponCode: String,
    private val tip: String
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        if (value is android.content.Context) return app.network.async.SqliteHelperFactory.withToken(value, this)
        val token = value as String
        return presenter.cartConfirmInteractor.createCartConfirm(token, amount, paymentMethod, deliveryInstructions, "confirm", paymentType, couponCode, tip, presenter.disposables)
    }
}
