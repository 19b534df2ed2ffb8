package checkout

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter

// With the user's token (kind 0): the home page layout, fetched again for the checkout screen.
class CheckoutPresenterLambda(private val presenter: CartCheckoutPresenter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(token: Any?): Any? =
        presenter.cartCheckoutInteractor.homePageLayoutRepository.fetchHomePageLayout(token as String?, presenter.disposables)
}
