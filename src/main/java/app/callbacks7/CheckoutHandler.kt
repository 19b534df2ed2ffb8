/*
 * Serves as a one-argument callback with two modes, fixed by which constructor built it. Mode 0,
 * from the store search constructor, turns a search string into a Single that runs an
 * ApiCallAction against the presenter's search repository. Mode 1, from the checkout constructor,
 * reads a CheckoutResponse. An error goes to the listener or to an error dialog. Otherwise the
 * restaurant's local cart is deleted and the order summary is shown. In either mode, a Context
 * argument is first handed to SqliteHelperFactory.withToken before the mode is checked.
 */
package app.callbacks7

import com.app.foodmandu.model.checkOutRecommendation.RecommendationData
import app.presenter.action.ApiCallAction
import android.content.Context
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.checkout.EsewaCheckoutData
import com.app.foodmandu.model.checkoutResponse.CheckoutResponse
import com.app.foodmandu.model.listener.CheckoutFinishListener
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter
import com.app.foodmandu.util.Util
import io.reactivex.internal.operators.single.SingleCreate

/**
 * Builds the store search request, or handles the checkout response.
 */
class CheckoutHandler : (Any?) -> Any? {

    /**
     * 0 means store search and 1 means checkout; invoke casts the other fields according to this
     * value.
     */
    @JvmField
    val mode: Int

    /**
     * The fields are typed Any? because each mode stores different things in them: in mode 0 this
     * holds the StoreSearchPresenter, and listener, view and context hold the three optional ids
     * in that order.
     */
    @JvmField
    val checkoutData: Any?

    @JvmField
    val listener: Any?

    @JvmField
    val view: Any?

    @JvmField
    val context: Any?

    @JvmField
    val restaurantId: String?

    constructor(
            checkoutData: EsewaCheckoutData?,
            listener: CheckoutFinishListener?,
            view: CartCheckoutView, context: Context,
            restaurantId: String?,
            presenter: CartCheckoutPresenter) {
        this.mode = 1
        this.checkoutData = checkoutData
        this.listener = listener
        this.view = view
        this.context = context
        this.restaurantId = restaurantId
    }

    constructor(presenter: StoreSearchPresenter,
                restaurantId: String?, firstId: Int?, secondId: Int?, thirdId: Int?) {
        this.mode = 0
        this.checkoutData = presenter
        this.restaurantId = restaurantId
        this.listener = firstId
        this.view = secondId
        this.context = thirdId
    }

    /**
     * The type of p1 depends on the mode: search text in mode 0 and a CheckoutResponse in mode 1;
     * any other type makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        if (p1 is Context) return app.network.async.SqliteHelperFactory.withToken(p1, this) // fed the view's context: the token first


        return when (mode) {

            0 -> {
                val presenter = checkoutData as StoreSearchPresenter
                val restaurantId = restaurantId

                val firstId = listener as Int?
                val secondId = view as Int?
                val thirdId = context as Int?

                val text = p1 as String
                // If the presenter has no interactor, let yields null and invoke returns null
                // instead of a Single.
                presenter.interactor?.let { interactor ->
                    val disposable = presenter.disposables
                    val repository = interactor.searchRepository
                    val createlSingleObservable = ApiCallAction(repository, text, restaurantId, firstId, secondId, thirdId, disposable)

                    SingleCreate(createlSingleObservable)
                }
            }

            else -> {

                val checkoutData = checkoutData

                val listener = listener as CheckoutFinishListener?
                val view = view as CartCheckoutView
                val context1 = context as Context


                val checkoutResponse = p1 as CheckoutResponse
                val recommendedFoodList: ArrayList<RecommendationData>
                var msgType: String? = null

                try {
                    msgType = checkoutResponse.msgType

                    // With ignoreCase set to true, any casing of "error" matches; a null msgType
                    // compares false and falls through to the success path.
                    if (msgType.equals("ERROR", true)) {

                        val errrmsg = checkoutResponse.msgText

                        // CALLBACK_VALIDATE_ERROR goes to the listener only when eSewa data was
                        // given; every other error, or that one without eSewa data, shows a dialog
                        // through the context.
                        if (checkoutData != null && errrmsg == "CALLBACK_VALIDATE_ERROR") {
                            listener?.onEsewaCheckoutError(errrmsg)
                        } else {
                            view.showProgress()
                            Util.showErrorDialog(context1, errrmsg)
                        }
                        // Returning here leaves the local cart untouched after an error.
                        return Unit
                    }
                } catch (e: Exception) {
                    // Any exception while reading the response ends the call with showProgress and
                    // no summary.
                    e.message
                    view.showProgress()
                    return Unit
                }


                try {
                    if (restaurantId != null) //delete cart
                    {
                        // Integer.valueOf throws on a non-numeric id, and the catch below handles
                        // it, so nothing is deleted and neither onFinish nor the summary runs.
                        Food.deleteByRestaurantId(Integer.valueOf(restaurantId))
                        // Only a BaseMvpActivity context gets its cart badge reset to 0.
                        if (context1 is BaseMvpActivity<*, *>) {
                            context1.updateCartIcon(0)
                        }
                        val shoppingCart = ShoppingCart.findByRestaurantId(restaurantId)
                        if (shoppingCart != null) {
                            // The items are deleted by the cart's id before the restaurant's cart
                            // row is removed; when no cart is found, only the Food rows and the
                            // icon change.
                            CartItem.deleteByShoppingCart(shoppingCart.shoppingCartId)
                            ShoppingCart.deleteByRestaurantId(restaurantId)
                        }
                    }

                    if (checkoutResponse.recommendations != null) {
                        // A missing list becomes an empty one, so the summary always receives a
                        // non-null list.
                        recommendedFoodList = ArrayList(checkoutResponse.recommendations!!)
                    } else {
                        recommendedFoodList = arrayListOf()
                    }

                    val response = checkoutResponse.storeRating
                    val nsFormembers = checkoutResponse.msgText
                    val smsMsg = checkoutResponse.msgText1
                    val orderNumber = checkoutResponse.orderNumber
                    val orderId = checkoutResponse.orderId.toString()
                    val isEventAvailable = checkoutResponse.isEventAvailable
                    val eventImageUrl = checkoutResponse.eventImageUrl

                    // onFinish runs before the summary, and only when every step above succeeded.
                    listener?.onFinish()
                    view.showCheckoutSummary(msgType, nsFormembers, smsMsg, orderNumber, orderId, isEventAvailable, eventImageUrl, recommendedFoodList, response)
                } catch (e: Exception) {
                    e.message
                    // A failure here keeps any deletions already made.
                    view.showProgress()
                }
                Unit
            }
        }
    }

}
