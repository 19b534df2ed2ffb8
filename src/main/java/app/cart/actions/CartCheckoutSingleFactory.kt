/*
 * Turns a token into a request for the cart checkout presenter, choosing the request by the branch
 * fixed at construction: 0 fetches the home page layout, 1 fetches the shopping cart, and any
 * other value wraps a RequestDispatcher over the profile repository in a Single.
 */
package app.cart.actions

import app.cart.handler.RequestDispatcher
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import io.reactivex.internal.operators.single.SingleCreate

internal class CartCheckoutSingleFactory(
    private val presenter: CartCheckoutPresenter,
    private val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Every branch casts the input to a non-null String, so a null or non-string input throws
        // before any request starts. Each request is handed the presenter's disposables.
        return when (branch) {
            0 -> {
                val token = value as String
                presenter.cartCheckoutInteractor.homePageLayoutRepository.fetchHomePageLayout(
                    token,
                    presenter.disposables
                )
            }
            1 -> {
                val token = value as String
                presenter.cartCheckoutInteractor.shoppingCartRepository.fetchShoppingCart(
                    token,
                    presenter.disposables
                )
            }
            else -> {
                val token = value as String
                SingleCreate(
                    RequestDispatcher(
                        presenter.manageDeliveryAddressInteractor.profileRepository,
                        3,
                        token,
                        presenter.disposables
                    )
                )
            }
        }
    }
}
