package lambdas

import android.content.Context
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.bottomNav.home.SynevikInitializerUtil
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import io.reactivex.SingleEmitter
import retrofit2.Response
import com.app.foodmandu.feature.shared.base.BaseRepository

// A lambda holding two values, by kind:
// 5 sets up the support chat with the stored credentials (order, context),
// 7 shows the splash screen's social login result (view, social login),
// 8 hands the home page layout answer to the emitter (emitter, repository),
// 20 puts a food item into the cart with the signed-in user's token (store menu presenter, cart item).
class PairLambda(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            5 -> {
                val context = second as Context? ?: return Unit
                SynevikInitializerUtil.configureSyneVikChat(context, (value as List<*>?)?.firstOrNull() as SyneVikCredentials?)
                com.synevik.library.core.SyneVik.showChatScreen(SynevikInitializerUtil.createSyneVikOptions(context))
            }
            7 -> (first as SplashScreenView).showSocialLoginResult(value as LoginResponseDto?, second as SocialLogin?)
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val emitter = first as SingleEmitter<Any?>
                val response = value as Response<*>
                val body = response.body()
                if (response.isSuccessful && body != null) emitter.onSuccess(body)
                else emitter.tryOnError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string() ?: ""))
            }
            20 -> {
                if (value is Context) return SqliteHelperFactory.withToken(value, this)
                val presenter = first as StoreMenuPresenter
                return presenter.interactor!!.shoppingCartRepository.addFoodToCart(value as String?, second as FoodCart, presenter.disposables)
            }
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
        return Unit
    }
}
