package emitters

import app.network.async.SqliteHelperFactory
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.internal.operators.single.SingleCreate

// kind 1: once signed in, loads the user's profile (token fetched with the view's context) and shows it.
class EmitterErrorAdapter(private val presenter: LoginPresenter, private val kind: Int) : MvpBasePresenter.ViewAction<LoginView> {
    override fun run(view: LoginView) {
        val context = view.getContext() ?: return
        val observer = SqliteHelperFactory.withToken(context) { token ->
            SingleCreate(app.cart.handler.RequestDispatcher(presenter.loginInteractor.updateProfileRepository, 3, token, presenter.disposables))
        }.subscribe({ view.showUserInfo(it as UserInfoResponse?) }, { view.showMessage(it.localizedMessage ?: "") })
        presenter.disposables?.add(observer)
    }
}
