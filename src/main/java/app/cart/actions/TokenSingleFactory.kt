/*
 * Builds a Single around a PaymentSubscriber once a token is known. A Context argument is handed
 * to SqliteHelperFactory.withToken together with this factory. A String is taken as the token and
 * combined with the presenter's repository, limit, amount and disposables. The branch picks only
 * the last PaymentSubscriber argument.
 */
package app.cart.actions

import app.cart.handler.PaymentSubscriber
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import io.reactivex.internal.operators.single.SingleCreate

/**
 * limit and amount may be null and are forwarded to PaymentSubscriber unchanged.
 */
internal class TokenSingleFactory internal constructor(
    private val presenter: CartCheckoutPresenter,
    private val limit: Int?,
    private val amount: Double?,
    private val branch: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        if (value is android.content.Context) return app.network.async.SqliteHelperFactory.withToken(value, this)
        // Any value that is neither a Context nor a non-null String throws ClassCastException
        // here, before any Single is built.
        val token = value as String
        // The branch does not map to itself: 1 gives 0, 2 gives 5, 3 gives 1, 4 gives 3 and 0
        // gives 4. Any other branch, including negatives, gives 2. Every arm wraps the
        // PaymentSubscriber in a SingleCreate.
        return when (branch) {
            1 -> SingleCreate(
                PaymentSubscriber(
                    presenter.cartConfirmInteractor.repository,
                    token,
                    limit,
                    amount,
                    presenter.disposables,
                    0
                )
            )
            2 -> SingleCreate(
                PaymentSubscriber(
                    presenter.cartConfirmInteractor.repository,
                    token,
                    limit,
                    amount,
                    presenter.disposables,
                    5
                )
            )
            3 -> SingleCreate(
                PaymentSubscriber(
                    presenter.cartConfirmInteractor.repository,
                    token,
                    limit,
                    amount,
                    presenter.disposables,
                    1
                )
            )
            4 -> SingleCreate(
                PaymentSubscriber(
                    presenter.cartConfirmInteractor.repository,
                    token,
                    limit,
                    amount,
                    presenter.disposables,
                    3
                )
            )
            0 -> SingleCreate(
                PaymentSubscriber(
                    presenter.cartConfirmInteractor.repository,
                    token,
                    limit,
                    amount,
                    presenter.disposables,
                    4
                )
            )
            else -> SingleCreate(
                PaymentSubscriber(
                    presenter.cartConfirmInteractor.repository,
                    token,
                    limit,
                    amount,
                    presenter.disposables,
                    2
                )
            )
        }
    }
}
