package rxlambdas

import android.content.Context
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter

// The request a presenter sends with the signed-in user's token (fetched first with the view's context):
// kind 1 the splash screen's home page layout, kind 5 the carts of the order detail screen.
class PresenterFunction(private val presenter: BasePresenter<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value is Context) return SqliteHelperFactory.withToken(value, this)
        val token = value as String?
        return when (kind) {
            1 -> (presenter as SplashScreenPresenter).let { it.splashInteractor.homePageLayoutRepository.fetchHomePageLayout(token, it.disposables) }
            5 -> (presenter as OrderHistoryDetailPresenter).let { it.interactor.shoppingCartRepository.fetchShoppingCart(token, it.disposables) }
            else -> throw IllegalArgumentException("No request of kind $kind")
        }
    }
}
