/*
 * Routes one result or error into CartCheckoutView, with the reaction chosen by the branch number
 * fixed at construction. Success branches cast the value to a checkout config, user info, food
 * item, payment-provider response or success response and pass it to the matching view method.
 * Throwable branches show a message and update progress or loading state in their own order. The
 * cast is not checked against the branch, so the caller must pair each branch with the type its
 * source emits, or the call throws ClassCastException.
 */
package app.cart.actions

import com.app.foodmandu.model.checkout.CheckoutConfig
import com.app.foodmandu.model.connectips.ConnectIpsMain
import com.app.foodmandu.model.cyberSource.CyberSourceMain
import com.app.foodmandu.model.esewa.EsewaConfigResponse
import com.app.foodmandu.model.fonePay.FonePayConfig
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.payments.imePay.ImePayResponse
import com.app.foodmandu.model.response.payments.nabilPay.NabilPayResponse
import com.app.foodmandu.model.response.userinfo.Addresse
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.util.Util

internal class CartCheckoutCallback3(
    private val view: CartCheckoutView,
    private val branch: Int
) : Function1<Any?, Unit> {

    /**
     * Because branch never changes, every call on one instance takes the same arm. The else arm
     * covers every unlisted number, including negative ones, and expects a non-null
     * GeneralSuccessResponse.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            9 -> view.showCheckoutConfig(value as CheckoutConfig)
            19 -> {
                value as UserInfoResponse
                view.showProgress()
                view.showCartItems(value.userAddresses as ArrayList<FoodItemsDto>)
            }
            2 -> view.showFoodItem(value as FoodItemsDto)
            10 -> (value as Throwable).message
            20 -> {
                val e = value as Throwable
                view.showProgress()
                e.printStackTrace()
            }
            18 -> {
                val localizedMessage = (value as Throwable).localizedMessage
                view.showMessage(localizedMessage)
                view.showProgress()
            }
            // The nullable cast plus let means a null value makes no view call instead of
            // throwing; branches 1, 3, 4, 5 and 8 behave the same way.
            7 -> (value as EsewaConfigResponse?)?.let { view.showEsewaConfig(it) }
            0 -> {
                (value as Throwable).message
                view.showProgress2()
                view.showProgress()
            }
            17 -> {
                val e = value as Throwable?
                view.showProgress()
                Util.dismissProgress()
                // A null Throwable passes a null message here, whereas branch 11 casts to a
                // non-null Throwable and throws on null.
                view.showMessage(e?.localizedMessage)
            }
            22 -> {
                value as List<*>?
                view.hideLoading()
            }
            12 -> value as List<*>?
            13 -> value as Throwable
            21 -> {
                (value as Throwable).message
                view.showLoading()
                view.showProgress()
            }
            23 -> {
                val message = (value as Throwable).message
                view.showErrorMessage(message.orEmpty())
            }
            15 -> {
                val localizedMessage = (value as Throwable).localizedMessage
                view.showMessage(localizedMessage)
                view.showProgress()
            }
            1 -> (value as ConnectIpsMain?)?.let { view.showConnectIpsResponse(it) }
            4 -> (value as FonePayConfig?)?.let { view.showFonePayConfig(it) }
            3 -> (value as ImePayResponse?)?.let { view.showImePayResponse(it) }
            8 -> (value as NabilPayResponse?)?.let { view.showNabilPayResponse(it) }
            16 -> {
                val response = value as GeneralSuccessResponse?
                view.showProgress()
                // A null response throws NullPointerException only after showProgress has already
                // run.
                view.showOrderSuccess(response!!)
            }
            11 -> {
                val e = value as Throwable
                view.showProgress()
                Util.dismissProgress()
                view.showMessage(e.message)
            }
            14 -> {
                val e = value as Throwable
                // Of all the arms, only this error arm hides the checkout button.
                view.hideCheckoutButton()
                view.showMessage(e.message)
                view.showProgress()
            }
            6 -> {
                val e = value as Throwable
                view.showProgress()
                view.showMessage(e.message)
            }
            5 -> (value as CyberSourceMain?)?.let { view.showCyberSourceResponse(it) }
            else -> {
                // The non-null cast throws on null, so the favourite callback and progress update
                // never run in that case.
                value as GeneralSuccessResponse
                view.makeFoodFavouriteUnFavouriteSuccess(value)
                view.showProgress()
            }
        }
    }
}
