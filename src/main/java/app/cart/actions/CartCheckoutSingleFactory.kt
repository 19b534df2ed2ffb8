package app.cart.actions

import app.cart.handler.RequestDispatcher
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import io.reactivex.internal.operators.single.SingleCreate

internal class CartCheckoutSingleFactory(
    private val presenter: CartCheckoutPresenter,
    private val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val value2 = value
        val interactor: Any? = when (branch) {
            0 -> {
                val presenter = presenter
                val token = value2 as String
                presenter.cartCheckoutInteractor.homePageLayoutRepository.fetchHomePageLayout(
                    token,
                    presenter.disposables
                )
            }
            1 -> {
                val presenter = presenter
                val token = value2 as String
                presenter.cartCheckoutInteractor.shoppingCartRepository.fetchShoppingCart(
                    token,
                    presenter.disposables
                )
            }
            else -> {
                val presenter = presenter
                val token = value2 as String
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
        return interactor
    }
}
