package tokens

import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.mvpArch.feature.login.LoginView

// The outcome of a login request for the login screen: 5 the signed-in user's tokens,
// any other kind the error of a failed login.
class LoginErrorConsumer(private val view: LoginView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> view.onLoginSuccess(value as LoginResponseDto)
            else -> {
                view.showMessage((value as Throwable).localizedMessage)
                view.onLoginFailed()
            }
        }
    }
}
