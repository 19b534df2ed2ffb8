/*
 * Lists the display callbacks that the checkout presenter drives on its fragment. They cover cart
 * contents and totals, coupons and vouchers, tip choices, payment gateway configurations and
 * responses, and order results.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.ShoppingCartTotalMain
import com.app.foodmandu.model.checkout.CheckoutConfig
import com.app.foodmandu.model.checkoutResponse.StoreRating
import com.app.foodmandu.model.connectips.ConnectIpsMain
import com.app.foodmandu.model.cyberSource.CyberSourceMain
import com.app.foodmandu.model.esewa.EsewaConfigResponse
import com.app.foodmandu.model.fonePay.FonePayConfig
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.payments.imePay.ImePayResponse
import com.app.foodmandu.model.response.payments.nabilPay.NabilPayResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.checkOutRecommendation.RecommendationData

interface CartCheckoutView : BaseView {

    fun showCartItems(items: ArrayList<FoodItemsDto>)
    fun showErrorMessage(message: String)
    fun showCartTotal(shoppingCartTotal: ShoppingCartTotalMain)
    fun showCouponMessage(message: String?)
    fun hideCheckoutButton()
    fun showEmptyCart()
    fun showProgress2()
    fun hideLoading()
    /**
     * selectedTip is nullable, and options may hold null entries alongside the tip amounts.
     */
    fun showTipOptions(selectedTip: Int?, options: List<Int?>)

    fun showFoodItem(item: FoodItemsDto?)
    fun showCheckoutConfig(checkoutConfig: CheckoutConfig)

    fun showPaymentUrl(paymentUrl: String?)
    /**
     * Takes a required gateway id next to a nullable error code and message.
     */
    fun showPaymentError(error: Int?, message: String?, gateWayId: Int)
    fun showOrderSuccess(order: GeneralSuccessResponse?)

    /**
     * Takes the order identifiers as strings, plus the event banner, the ordered items for
     * recommendations and an optional store rating.
     */
    fun showCheckoutSummary(
        msgType: String, msgText: String, msgText1: String, orderNumber: String,
        orderId: String, isEventAvailable: Boolean,
        eventImageUrl: String,
        orderedItems: ArrayList<RecommendationData>,
        storeRating: StoreRating?
    )

    fun showCheckoutSuccess()
    fun showEsewaConfig(esewaConfig: EsewaConfigResponse)
    fun showConnectIpsResponse(data: ConnectIpsMain?)
    fun showFonePayConfig(fonePayConfig: FonePayConfig)
    fun showImePayResponse(imePayResponse: ImePayResponse)
    fun showNabilPayResponse(nabilPayResponse: NabilPayResponse)
    /**
     * Delivers the coupon message together with the checkout configurations that go with it; those
     * entries may be null.
     */
    fun showCouponResult(message: String?, checkoutConfig: List<CheckoutConfig?>)

    fun showCyberSourceResponse(cyberSourceMain: CyberSourceMain?)
    fun showLoading()

    /**
     * Entries may be null, and the voucher type is referenced by its full package name.
     */
    fun showVoucherList(vouchers: List<com.app.foodmandu.model.response.voucherListResponse.VoucherListResponse?>)

    /**
     * Receives the server reply to the cart favourite update.
     */
    fun makeFoodFavouriteUnFavouriteSuccess(updateCartFavouriteApi: GeneralSuccessResponse)
}
