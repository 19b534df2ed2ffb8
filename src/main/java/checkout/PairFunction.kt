package checkout

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixPresenter
import io.reactivex.internal.operators.single.SingleCreate
import repositoryrequests.RepositoryRequest

// With the user's token: kind 1 adds the voucher of the checkout to the voucher vault,
// kind 12 asks the vendor's DormeNix details (rating) for the DormeNix screen.
class PairFunction(private val presenter: Any?, private val argument: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(token: Any?): Any? = when (kind) {
        12 -> if (token is android.content.Context) app.network.async.SqliteHelperFactory.withToken(token, this) else {
            val dormeNixPresenter = presenter as DormeNixPresenter
            SingleCreate(RepositoryRequest(dormeNixPresenter.interactor.repository, token as String, argument, dormeNixPresenter.disposables, 2))
        }
        else -> {
            val checkoutPresenter = presenter as CartCheckoutPresenter
            SingleCreate(RepositoryRequest(checkoutPresenter.voucherVaultInteractor.repository, token as String, argument, checkoutPresenter.disposables, 3))
        }
    }
}
