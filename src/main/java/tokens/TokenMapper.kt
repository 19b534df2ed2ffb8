/*
 * Turns a token string into a reactive request for a LoginPresenter, chosen by kind. Kind 0 wraps
 * a RequestDispatcher built from the update-profile repository, 3, the token and the presenter's
 * disposables in a SingleCreate. Any other kind asks the cart repository to fetch the shopping
 * cart. Both paths pass the presenter's disposables with the request.
 */
package tokens

import com.app.foodmandu.mvpArch.feature.login.LoginInteractor
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate
import app.cart.handler.RequestDispatcher

class TokenMapper(
    val presenter: LoginPresenter,
    val kind: Int
) :
    Function1<String, Any?> {
    override fun invoke(token: String): Any? {
        when (kind) {
            0 -> {
                val interactor: LoginInteractor? = presenter.loginInteractor
                // With no login interactor this returns null rather than a Single, so callers must
                // handle null.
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
                // Any kind other than 0 takes this path, passing the token and the presenter's
                // disposables to fetchShoppingCart.
                val repository = presenter.shoppingCartInteractor.repository
                return repository.fetchShoppingCart(token, presenter.disposables)
            }
        }
    }
}
