package actions

import app.network.async.SqliteHelperFactory
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import tokens.TokenMapper

// After the user's profile is read on logging in: the user's shopping carts are fetched with the new token
// (fetched with the view's context); then the address id is read again (LoginView.registerAddressLater).
class LoginViewAction(val presenter: LoginPresenter, val tag: Int) : MvpBasePresenter.ViewAction<LoginView> {

    /**
     * The cast assumes TokenMapper returns a SingleSource; if it returns anything else, flatMap
     * fails with a ClassCastException at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run(view: LoginView) {
        // Without a context, no request is made and neither callback runs.
        val context = view.getContext() ?: return
        val single = SingleCreate(SqliteHelperFactory(context))
            .flatMap { token -> TokenMapper(presenter, 1).invoke(token as String) as SingleSource<Any> }
            .applySchedulers() ?: return
        // Success ignores the emitted value and only calls registerAddressLater. A failure shows
        // its localized message, or an empty message when it has none.
        val observer = ConsumerSingleObserver<Any>({ view.registerAddressLater() }, { error -> view.showMessage5(error.localizedMessage ?: "") })
        single.subscribe(observer)
        // Kept in the presenter's disposables so that clearing them disposes a pending request.
        // Skipped when they are null.
        presenter.disposables?.add(observer)
    }
}
