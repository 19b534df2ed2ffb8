package checkout

import android.app.Activity
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivityClickCallback
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenterGetHomePageLayoutClosure1x2x1
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixPresenter
import io.reactivex.internal.operators.single.SingleCreate
import repositoryrequests.RepositoryRequest

// With the user's token: kind 1 adds the voucher of the checkout to the voucher vault,
// kind 25 stores the home page layout fetched for the chosen delivery location (activity, its click callback),
// kind 12 asks the vendor's DormeNix details (rating) for the DormeNix screen.
class PairFunction(private val presenter: Any?, private val argument: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(token: Any?): Any? = when (kind) {
        25 -> {
            val callback = PreferredLocationPresenterGetHomePageLayoutClosure1x2x1(argument as PreferredLocationActivityClickCallback)
            PreferredLocationPresenter.HomeCategoryTask(presenter as Activity, callback).execute(token as HomePageLayoutResponse?)
        }
        12 -> {
            val dormeNixPresenter = presenter as DormeNixPresenter
            SingleCreate(RepositoryRequest(dormeNixPresenter.interactor.repository, token as String, argument, dormeNixPresenter.disposables, 2))
        }
        else -> {
            val checkoutPresenter = presenter as CartCheckoutPresenter
            SingleCreate(RepositoryRequest(checkoutPresenter.voucherVaultInteractor.repository, token as String, argument, checkoutPresenter.disposables, 3))
        }
    }
}
