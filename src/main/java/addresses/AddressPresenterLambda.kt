package addresses

import android.content.Context
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter

// kind 0: the home page layout the address screen reloads, with the signed-in user's token.
class AddressPresenterLambda(private val presenter: ManageDeliveryAddressPresenter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value is Context) return SqliteHelperFactory.withToken(value, this)
        return presenter.cartCheckoutInteractor.homePageLayoutRepository.fetchHomePageLayout(value as String?, presenter.disposables)
    }
}
