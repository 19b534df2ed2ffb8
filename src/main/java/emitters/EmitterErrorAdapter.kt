package emitters

import actions.LoginViewAction
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import tokens.TokenMapper

// Run once the user is logged in, with the new token: the profile (its default address id is kept by
// showUserInfo) and, for tag 1, the user's shopping carts.
class EmitterErrorAdapter(val presenter: LoginPresenter, val tag: Int) : MvpBasePresenter.ViewAction<LoginView> {

    @Suppress("UNCHECKED_CAST")
    override fun run(view: LoginView) {
        val single = presenter.createContextSingle()
            .flatMap { token -> TokenMapper(presenter, 0).invoke(token as String) as SingleSource<Any> }
            .applySchedulers() ?: return
        val observer = ConsumerSingleObserver<Any>({ response ->
            view.showUserInfo(response as? UserInfoResponse)
            if (tag == 1) {
                presenter.ifViewAttached(LoginViewAction(presenter, 0))
            }
        }, { error -> error.printStackTrace() })
        single.subscribe(observer)
        presenter.disposables?.add(observer)
    }
}
