/*
 * Builds one checkout order request from the cart user's details, optional gateway payment
 * parameters and the cart totals, then submits it through the presenter when run against the
 * attached view. The delivery, schedule and payment fields are worked out first and passed
 * positionally into CheckoutOrderRequest. A single is then formed by flat-mapping the presenter's
 * context single into a dispatch carrying that request. Success goes to a CheckoutHandler and
 * failure to a view callback, and the observer is kept in the presenter's disposables.
 */
package app.cart.actions

import android.content.Context
import app.privomex.lambda.DispatchFunction
import app.callbacks7.CheckoutHandler
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.checkout.CheckoutOrderRequest
import com.app.foodmandu.model.checkout.EsewaCheckoutData
import com.app.foodmandu.model.listener.CheckoutFinishListener
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.util.DateUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Carries every input for one submission; most nullable inputs just become null request fields,
 * but cartTotals must be non-null because run dereferences it with !!.
 */
class EsewaCheckoutRequest(
    val orderType: OrderType,
    val userDetail: CartUserDetail?,
    val paymentParams: Map<String, Any?>?,
    val cartTotals: List<ShoppingCartTotals>?,
    val paymentId: Int?,
    val paymentReference: String?,
    val esewaData: EsewaCheckoutData?,
    val remarks: String?,
    val context: Context,
    val presenter: CartCheckoutPresenter,
    val finishListener: CheckoutFinishListener
) : MvpBasePresenter.ViewAction<MvpView> {

    override fun run(view: MvpView) {
        // Throws ClassCastException if the attached view is not a CartCheckoutView.
        val cartCheckoutView = view as CartCheckoutView
        val deliveryType = if (orderType == OrderType.PICKUP) "PICKUP" else "DELIVERY"
        // Only HOMEDELIVERY sends the user's shipping address id; every other order type, pickup
        // included, sends "0".
        val shippingAddressId = if (orderType == OrderType.HOMEDELIVERY) userDetail?.shippingAddressID else "0"
        // Both schedule dates set gives "endDate timevalue"; otherwise a timevalue of "asap" in
        // any case is normalised to "ASAP"; otherwise "yearDate timevalue", where a null part is
        // concatenated as the text "null".
        val deliveryTime = if (userDetail?.startDate != null && userDetail.endDate != null) {
            userDetail.endDate + " " + userDetail.timevalue
        } else if (userDetail?.timevalue.equals("ASAP", ignoreCase = true)) {
            "ASAP"
        } else {
            userDetail?.yearDate + " " + userDetail?.timevalue
        }

        var mobile: String? = null
        var productIdentity: String? = null
        var productName: String? = null
        var productUrl: String? = null
        var paymentToken: String? = null
        var gatewayId: String? = null
        var amount: Double? = null
        var gatewayPaymentId: Int? = null
        var referenceId: String? = null

        // Any?.toString() turns a missing key into the string "null", not null. The last cart
        // total is taken as the order total and scaled by 100, so a formatted value of "250.5"
        // gives 25050.0.
        if (paymentParams != null) {
            mobile = paymentParams["mobile"].toString()
            productIdentity = paymentParams["productIdentity"].toString()
            productName = paymentParams["productName"].toString()
            productUrl = paymentParams["productUrl"].toString()
            paymentToken = paymentParams["token"].toString()
            val total = cartTotals?.let { it.last() as ShoppingCartTotals? }
            amount = (total?.getFormattedValue().toString()).toDouble() * 100
            gatewayId = paymentParams["GatewayId"].toString()
            gatewayPaymentId = paymentId
        }

        // Shadows the constructor property so the esewaData branch can replace it. Either of the
        // first two branches overwrites the amount above with the unscaled total, so "250.5"
        // becomes 250.5.
        var paymentReference = paymentReference
        if (!paymentReference.isNullOrEmpty()) {
            val total = cartTotals?.let { it.last() as ShoppingCartTotals? }
            amount = (total?.getFormattedValue().toString()).toDouble()
        } else if (esewaData != null) {
            paymentReference = esewaData.prn
            referenceId = esewaData.referenceID
            val total = cartTotals?.let { it.last() as ShoppingCartTotals? }
            amount = (total?.getFormattedValue().toString()).toDouble()
        } else {
            paymentReference = null
        }

        // Scans all totals and keeps the last index labelled exactly "DELIVERY CHARGE"; with no
        // match, deliveryCharge stays null.
        var deliveryChargeIndex: Int? = null
        for (i in cartTotals!!.indices) {
            if (cartTotals[i].label == "DELIVERY CHARGE") {
                deliveryChargeIndex = i
            }
        }

        val userPhone = userDetail?.phone1
        val firstName = userDetail?.firstName
        val lastName = userDetail?.lastName
        val emailId = userDetail?.email
        val phone1 = userDetail?.phone1
        val phone2 = userDetail?.phone2
        val organization = userDetail?.organixation
        val userAddress = userDetail?.userAddress
        val detailAddress = userDetail?.detailAddress
        val paymentMethod = userDetail?.payment
        val payment = userDetail?.payment
        val confirmWithoutCall = userDetail?.isConfirmWithoutCall
        val riderTip = userDetail?.riderTip
        val comment = userDetail?.comment
        val ipAddress = Util.getIpAddress2(context)
        val latitude = userDetail?.latitude
        val longitude = userDetail?.longitude
        val deliveryCharge = deliveryChargeIndex?.let { cartTotals[it].value }
        val coupon = userDetail?.coupon
        val reward = userDetail?.reward
        // True only when both start and end dates are present, matching the first deliveryTime
        // branch.
        val scheduleOrder = !(userDetail?.startDate == null || userDetail.endDate == null)
        val scheduleStartDate = DateUtil.formatDate(userDetail?.startDate)
        val scheduleEndDate = DateUtil.formatDate(userDetail?.endDate)
        val scheduleOrderOption = userDetail?.timevalue
        val deliveryDays = userDetail?.deliverydays

        // Arguments are positional, so their order must match the CheckoutOrderRequest constructor
        // exactly; reordering the locals above silently shifts fields.
        val checkoutOrderRequest = CheckoutOrderRequest(
            userPhone,
            firstName,
            lastName,
            emailId,
            phone1,
            phone2,
            organization,
            userAddress,
            detailAddress,
            paymentMethod,
            payment,
            confirmWithoutCall,
            riderTip,
            deliveryType,
            "0",
            remarks,
            shippingAddressId,
            "0",
            comment,
            deliveryTime,
            ipAddress,
            latitude,
            longitude,
            deliveryCharge,
            "Android",
            coupon,
            reward,
            "4.12.0",
            "0.0",
            scheduleOrder,
            scheduleStartDate,
            scheduleEndDate,
            scheduleOrderOption,
            deliveryDays,
            mobile,
            productIdentity,
            productName,
            productUrl,
            paymentToken,
            amount,
            gatewayPaymentId,
            gatewayId,
            paymentReference,
            referenceId,
        )

        // Runs in the presenter's scope so createContextSingle and disposables resolve on the
        // presenter.
        with(presenter) {
            val service = createContextSingle()
            val single =
                SingleFlatMap(service, CheckoutDispatchingAction(DispatchFunction(this, checkoutOrderRequest, 27), 2)).applySchedulers()
            // When applySchedulers returns null, nothing is submitted and neither handler is
            // called.
            if (single != null) {
                // The first action handles success via CheckoutHandler, the second handles errors
                // via the view callback.
                val observer = ConsumerSingleObserver<Any?>(
                    CheckoutDispatchingAction(
                        CheckoutHandler(esewaData, finishListener, cartCheckoutView, context, remarks, presenter),
                        3,
                    ),
                    CheckoutDispatchingAction(CartCheckoutCallback3(cartCheckoutView, 11), 4),
                )
                single.subscribe(observer)
                // If disposables is null, the subscription is not tracked and is not disposed with
                // the presenter.
                disposables?.add(observer)
            }
        }
    }
}
