/*
 * Turns a context or an id string into a request. Type 0 fetches the home page layout, and any
 * other type builds a SingleCreate around a RequestDispatcher on the profile repository. Both
 * requests share the presenter's disposables.
 */
package app.delivery

import android.content.Context
import app.cart.handler.RequestDispatcher
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import io.reactivex.internal.operators.single.SingleCreate

class ManageAddressQuery(
    private val presenter: ManageDeliveryAddressPresenter,
    private val type: Int
) : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        // A Context is handed to SqliteHelperFactory.withToken with a lambda that calls invoke
        // again on the token. The second call then takes the string path, and the !! throws if the
        // token is null.
        if (it is Context) return SqliteHelperFactory.withToken(it) { token -> invoke(token!!) } // the presenter hands on the context: the token first
        // Any argument other than a Context must be a String, or this cast throws.
        val id = it as String
        return when (type) {
            0 -> {
                presenter.cartCheckoutInteractor.homePageLayoutRepository.fetchHomePageLayout(
                    id, presenter.disposables
                )
            }

            else -> {
                SingleCreate(
                    RequestDispatcher(
                        presenter.manageDeliveryAddressInteractor.profileRepository,
                        3,
                        id,
                        presenter.disposables
                    )
                )
            }
        }
    }
}
