/*
 * Delivers a stored status code and payload to one of several callback holders when run, with type
 * choosing the target's class and how the payload is read. For most types, code 200 calls the
 * target's onSuccess, and any other code passes the payload string to onError, using an empty
 * string when it is null. Types 3 and 4 instead forward to an ActivityResultRegistry, using code
 * as the request code. Values with no branch of their own, such as 5 and 8, fall to the last
 * branch. A target or payload of the wrong class throws ClassCastException inside run.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.app.foodmandu.feature.bottomNav.home.HomePresenterLayoutCallback
import com.app.foodmandu.feature.homeCategories.CategoryListPresenterGetHomeCategoriesClosure1x2x1
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenterGetHomePageLayoutClosure1x2x1
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenterGetHomePageLayoutClosure1x2x1
import com.app.foodmandu.util.Util

// type selects which target the stored code and payload are delivered to
class ResultHandlerE(val target: Any?, val code: Int, val payload: Any?, val type: Int) : Runnable {
    /**
     * Reorders its arguments into the primary constructor's order and only accepts a String
     * payload, which suits the callback branches rather than 3 and 4.
     */
    constructor(code: Int, type: Int, target: Any?, payload: String?) : this(target, code, payload, type)

    override fun run() {
        when (type) {
            0 -> {
                val categoryCallback = target as CategoryListPresenterGetHomeCategoriesClosure1x2x1
                val message = payload as String?
                if (code == 200) {
                    // For example, code 404 with a null payload calls onError(""), and code 200
                    // ignores the payload entirely.
                    categoryCallback.callback.onSuccess()
                } else categoryCallback.callback.onError(message.orEmpty())
            }

            1 -> {
                val splashCallback = target as SplashScreenPresenterGetHomePageLayoutClosure1x2x1
                val message = payload as String?
                if (code == 200) {
                    splashCallback.listener.onSuccess()
                } else splashCallback.listener.onError(message.orEmpty())
            }

            2 -> {
                // The task's callback must itself be this exact class, or the second cast fails.
                val checkoutCallback = (target as CartCheckoutPresenter.HomeCategoryTask).callback as com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenterGetHomePageLayoutClosure1x2x1
                val message = payload as String?
                if (code == 200) checkoutCallback.homePageDataCallback.onSuccess() else checkoutCallback.homePageDataCallback.onError(message.orEmpty())
            }

            3 -> {
                val registry = target as ActivityResultRegistry
                // Only the wrapped value of the synchronous result is dispatched, keyed by code.
                val result = (payload as ActivityResultContract.SynchronousResult<*>).value
                registry.dispatchResult(code, result)
            }

            4 -> {
                val registry = target as ActivityResultRegistry
                val exception = payload as IntentSender.SendIntentException?
                val intent = Intent()
                    .setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                    .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION, exception)
                // Result code 0 equals Activity.RESULT_CANCELED, and the exception travels in the
                // Intent extra under the send-intent-exception key.
                registry.dispatchResult(code, 0, intent)
            }


            6 -> {
                val successCallback = (target as HomeCategoriesHttpService.HomeCategoryTask).insertionListener
                val message = payload as String?
                if (code == 200) successCallback.callback.onSuccess() else successCallback.callback.onError(message.orEmpty())
            }

            7 -> {
                // The property name callbackc is used as it stands.
                val locationCallback = (target as PreferredLocationPresenter.HomeCategoryTask).callbackc
                val message = payload as String?
                if (code == 200) locationCallback.clickListener.onSuccess() else locationCallback.clickListener.onError(message.orEmpty())
            }


            9 -> {
                val addressCallback = (target as ManageDeliveryAddressPresenter.HomeCategoryTask).callback as ManageDeliveryAddressPresenterGetHomePageLayoutClosure1x2x1
                val message = payload as String?
                if (code == 200) Util.dismissProgress() else addressCallback.fragmentListener.onError(
                    message.orEmpty()
                )
            }

            else -> {
                // Covers every type not matched above, so the target must be a
                // HomePresenterLayoutCallback for any such value.
                val homeCallback = target as HomePresenterLayoutCallback
                val message = payload as String?
                if (code == 200) {
                    homeCallback.listener.onSuccess()
                } else homeCallback.listener.onError(message.orEmpty())
            }
        }
    }
}
