package R

import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter

class CartConfirmTokenFunction(
    @JvmField val presenter: CartFragmentPresenter,
    @JvmField val amount: Float,
    @JvmField val code: String,
    @JvmField val note: String
) : (String) -> Any {
    override fun invoke(token: String): Any {
        val interactor = presenter.cartConfirmInteractor
        val disposable = presenter.disposables
        return interactor.createCartConfirm(token, amount, code, "", note, 0, null, null, disposable)
    }
}
