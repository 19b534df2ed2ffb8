/*
 * Whatever its kind, marks the login as failed and shows the throwable's message on the view, or
 * an empty text when it has none.
 */
package login

import com.app.foodmandu.mvpArch.feature.login.LoginView

// kind 4: the social login failed.
class LoginViewCallback(private val view: LoginView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        view.onLoginFailed()
        view.showMessage((value as Throwable).localizedMessage ?: "")
        return Unit
    }
}
