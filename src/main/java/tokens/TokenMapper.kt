package tokens

import com.app.foodmandu.mvpArch.feature.login.LoginInteractor
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate
import app.cart.handler.RequestDispatcher

class TokenMapper(
    val fallback: LoginPresenter,
    val tag: Int
) :
    Function1<String, Any?> {
    override fun invoke(token: String): Any? {
        when (tag) {
            0 -> {
                val presenter: LoginPresenter = fallback
                val interactor: LoginInteractor? = presenter.loginInteractor
                if (interactor == null) {
                    return null
                }
                val compositeDisposable: CompositeDisposable? = presenter.disposables
                val updateProfileRepository: UpdateProfileRepository =
                    interactor.updateProfileRepository
                return SingleCreate(
                    RequestDispatcher(updateProfileRepository, 3, token, compositeDisposable)
                )
            }
            else -> {
                val presenter1: LoginPresenter = fallback
                val interactor1: ShoppingCartInteractor = presenter1.shoppingCartInteractor
                val compositeDisposable1: CompositeDisposable? = presenter1.disposables
                val repository = interactor1.repository
                return repository.fetchShoppingCart(token, compositeDisposable1)
            }
        }
    }
}
