package app.cart.handler

import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.mvpArch.feature.repository.SplashScreenRepository
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable

/**
 * Asks the token endpoint for a new access token with [grantType] ("password" for a guest,
 * "refresh_token" with [refreshToken]) and emits the login response.
 */
class SplashTokenRequest(
    val repository: SplashScreenRepository,
    val grantType: String,
    val refreshToken: String?,
    val disposables: CompositeDisposable?,
    val mode: Int
) : SingleOnSubscribe<LoginResponseDto> {

    override fun subscribe(emitter: SingleEmitter<LoginResponseDto>) {
        val disposable = repository.httpApi
            .guestLogin("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", grantType, refreshToken)
            .subscribe({ response -> ResponseHandlerLambda(emitter, repository, 3)(response) }, { error -> emitter.onError(error) })
        disposables?.add(disposable)
    }
}
