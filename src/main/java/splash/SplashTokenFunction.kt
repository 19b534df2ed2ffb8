package splash

import android.content.Context
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter
import io.reactivex.internal.operators.single.SingleCreate
import app.cart.handler.RequestDispatcher

// Builds the request for a token: mode 0 goes through the login interactor's profile repository,
// any other mode through the splash interactor. Fed by createContextSingle(), it fetches the token with the context first.
class SplashTokenFunction(private val presenter: SplashScreenPresenter, private val mode: Int) : (Any) -> Any? {
    override fun invoke(token: Any): Any? = if (token is Context) SqliteHelperFactory.withToken(token) { invoke(it!!) } else when (mode) {
        0 -> {
            SingleCreate(RequestDispatcher(presenter.loginInteractor.updateProfileRepository, 3, token, presenter.disposables))
        }
        else -> {
            presenter.splashInteractor.homePageLayoutRepository.fetchHomePageLayout(token as String, presenter.disposables)
        }
    }
}
