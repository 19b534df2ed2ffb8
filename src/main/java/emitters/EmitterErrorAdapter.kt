package emitters

import android.os.Handler
import android.os.Looper
import app.callbacks2.ViewActionRunnable
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailEmitterRelay
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import tokens.TokenMapper

// Reads the signed-in user's profile (token fetched with the view's context). kind 1, once signed in: shows it and
// goes on to the user's carts (StoreDetailEmitterRelay 10); kind 0 (registerAddressAndGetAddressId): keeps its
// address id and ends the login on the screen (ViewActionRunnable 17).
class EmitterErrorAdapter(private val presenter: LoginPresenter, private val kind: Int) : MvpBasePresenter.ViewAction<LoginView> {
    override fun run(view: LoginView) {
        val context = view.getContext() ?: return
        val observer = SqliteHelperFactory.withToken(context) { token -> TokenMapper(presenter, 0).invoke(token as String) }
            .subscribe({
                if (kind == 1) StoreDetailEmitterRelay(view, presenter, 10).invoke(it)
                else {
                    view.showUserInfo(it as UserInfoResponse?)
                    Handler(Looper.getMainLooper()).post(ViewActionRunnable(view, 17))
                }
            }, { view.showMessage5(it.localizedMessage ?: "") })
        presenter.disposables?.add(observer)
    }
}
