package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.cart.actions.CartCheckoutCallback
import app.cart.actions.CartCheckoutCallback2
import app.cart.actions.CartCheckoutRunnable
import app.cart.actions.CheckoutLoadAction
import app.cart.actions.CheckoutSubmitAction
import app.cart.actions.EsewaCheckoutRequest
import app.callbacks4.ResultMapper
import com.app.foodmandu.feature.cart.successDialog.SuccessDialogFragmentNew
import com.app.foodmandu.model.CheckoutData
import com.app.foodmandu.mvpArch.feature.cart.orderSummaryBottomSheet.OrderSummaryBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.cart.paymentBottomSheetFragment.PaymentSelectionListener
import com.app.foodmandu.mvpArch.feature.shared.adapter.PaymentAdapter
import com.app.foodmandu.util.AddressConverter
import com.app.foodmandu.R
import com.app.foodmandu.databinding.CartCheckoutFragmentBinding
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.ShoppingCartTotalMain
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.checkout.CheckoutConfig
import com.app.foodmandu.model.checkout.EsewaCheckoutData
import com.app.foodmandu.model.checkout.PaymentObj
import com.app.foodmandu.model.checkoutResponse.StoreRating
import com.app.foodmandu.model.connectips.ConnectIpsMain
import com.app.foodmandu.model.cyberSource.CyberSourceMain
import com.app.foodmandu.model.deliveryDateTime.AvailableDate
import com.app.foodmandu.model.deliveryDateTime.TimeSlot
import com.app.foodmandu.model.esewa.EsewaConfigResponse
import com.app.foodmandu.model.esewa.EsewaResponse
import com.esewa.payment.EsewaPayment
import com.google.gson.Gson
import com.app.foodmandu.model.fonePay.FonePayConfig
import com.app.foodmandu.model.listener.CheckoutFinishListener
import com.app.foodmandu.model.listener.RiderTipListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.payments.imePay.ImePayResponse
import com.app.foodmandu.model.response.payments.nabilPay.NabilPayResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.CartCheckoutDeliverToAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartSubTotal.CartSubTotalAdapter
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.webView.paymentView.ConnectIpsPaymentViewActivity
import com.app.foodmandu.mvpArch.feature.webView.paymentView.CyberSourcePaymentViewActivity
import com.app.foodmandu.mvpArch.feature.webView.paymentView.PaymentViewActivity
import com.app.foodmandu.util.Util
import app.cart.actions.CartCheckoutAction
import app.presenter.action.ApiCallAction
import com.app.foodmandu.model.response.voucherListResponse.VoucherListResponse
import com.app.foodmandu.mvpArch.feature.voucherListBottomSheet.VoucherListBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.webView.paymentView.ImePaymentViewActivity
import com.app.foodmandu.mvpArch.feature.cart.deliveryAddressBottomSheet.DeliveryAddressBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.cart.deliveryDateAndTimeBottomSheet.DeliveryDateAndTimeBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.cart.deliveryDateAndTimeBottomSheet.DeliverySelectionListener
import com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime.DeliveryDate
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter

/**
 * Checkout of one vendor basket: delivery address, delivery or pickup, date and time,
 * remarks, rider tip, payment method and the totals; "Checkout" places the order. Opened by
 * CartFragment in CartActivity's main_layout_container with the basket in its arguments.
 */
class CartCheckoutFragment : MasterFragmentNew<CartCheckoutView, CartCheckoutPresenter>(),
    CartCheckoutView, RiderTipListener, OnCartDeliverToListener, DeliverySelectionListener {

    @JvmField var binding: CartCheckoutFragmentBinding? = null

    @JvmField var restaurant: Restaurant? = null
    @JvmField var orderType: OrderType? = null
    @JvmField var sourceType: String? = null
    @JvmField var cartId: Any? = null
    @JvmField var deliveryCharge: Any? = null
    @JvmField var subtotal: Any? = null
    @JvmField var isFromReorder: Boolean = false

    @JvmField var foodList: ArrayList<Food>? = ArrayList()
    @JvmField var food: Food? = null
    @JvmField var selectedQuantity: String? = null
    @JvmField var editCartSheet: StoreEditCartBottomSheet? = null
    @JvmField var cartItemAdapter: CartCheckoutItemAdapter? = null

    @JvmField var couponSuccess: Boolean? = null
    @JvmField var couponMessage: String? = null

    @JvmField var pageIndex: Int = 1
    @JvmField var pageSize: Int? = 10
    @JvmField var addresses: ArrayList<UserAddressDetail> = ArrayList()
    @JvmField var deliverToAdapter: CartCheckoutDeliverToAdapter? = null
    @JvmField var selectedAddress: UserAddressDetail? = null
    @JvmField var deliveryZone: String? = null

    @JvmField var availableDates: ArrayList<AvailableDate> = ArrayList()
    @JvmField var timeSlots: ArrayList<TimeSlot> = ArrayList()
    @JvmField var selectedDateIndex: Int = 0
    @JvmField var selectedTimeSlotIndex: Int = 0
    @JvmField var deliveryDaysChanged: Boolean = false

    @JvmField var userDetail: CartUserDetail? = null
    @JvmField var remarks: String? = ""

    @JvmField var cartTotals: List<ShoppingCartTotals?>? = ArrayList()
    @JvmField var totalAmount: Double = 0.0
    var serverTotal: Double? = null // the grand total of the server's totals, without the rider's tip
    @JvmField var paymentList: ArrayList<PaymentObj?> = ArrayList()
    @JvmField var selectedPaymentPosition: Int = 0
    @JvmField var selectedPaymentId: Int = 0
    @JvmField var paymentId: String? = null
    @JvmField var esewaData: EsewaCheckoutData? = null

    @JvmField var riderTip: String? = null
    @JvmField var tipAmount: String? = null
    @JvmField var selectedTip: Int? = null
    @JvmField var sessionId: String? = null

    // The delivery slot, promotion and address chosen; reset when another address is picked.
    @JvmField var selectedTimeSlot: TimeSlot? = null
    @JvmField var selectedDeliveryDate: AvailableDate? = null
    @JvmField var promoCode: String? = null
    @JvmField var promoResponse: Any? = null
    @JvmField var selectedAddressId: Int = 0
    @JvmField var doNotCallText: String? = null

    val vendorId: Int
        get() = restaurant?.restaurantId?.toIntOrNull() ?: 0

    override fun createPresenter(): CartCheckoutPresenter = CartCheckoutPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CartCheckoutFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            restaurant = it.getSerializable("intent_restaurant_data_cart") as Restaurant?
            orderType = it.getSerializable("intent_order_type") as OrderType?
            cartId = it.getSerializable("intent_cart_id")
            deliveryCharge = it.getSerializable("intent_delivery_charge")
            subtotal = it.getSerializable("intent_subtotal")
            isFromReorder = it.getBoolean("is_from_reorder")
            sourceType = it.getString("STORE")
        }
        initViews()
        reloadCart()
        // the checkout settings of this basket (dates, payment methods, addresses), then its totals
        pageIndex = cartId?.toString()?.toIntOrNull() ?: 0
        // These two fields carry the cart id (0 when missing or not an integer) and the selected
        // address id. The address id is still 0 here, since no address has been chosen before the
        // config arrives.
        pageSize = selectedAddressId
        presenter.ifViewAttached(CheckoutLoadAction(presenter, pageIndex, pageSize ?: 0))
    }

    /** Asks the server for this basket's totals with the chosen address (none for a pickup), time and payment method. */
    fun loadTotals() {
        // With no date at the selected index, or no slot at the selected index, the date-time is
        // sent as "".
        val dateTime = availableDates.getOrNull(selectedDateIndex)?.let { timeSlots.getOrNull(selectedTimeSlotIndex)?.value }
        // subtotal is parsed from its string form and becomes 0 when missing. A pickup sends
        // address 0, and a payment id of 0 or less is sent as "".
        presenter.ifViewAttached(
            CheckoutSubmitAction(presenter, subtotal?.toString()?.toFloatOrNull() ?: 0f, restaurant?.restaurantId ?: "",
                promoCode ?: "", if (orderType == OrderType.PICKUP) 0 else selectedAddressId, dateTime ?: "", if (selectedPaymentId > 0) selectedPaymentId.toString() else "")
        )
    }

    private fun initViews() {
        binding?.toolbar?.textView?.text = restaurant?.name
        binding?.toolbar?.leftIcon?.setOnClickListener { activity?.onBackPressed() }
        binding?.cartRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.addressRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.totalsRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.paymentRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.singleOrderLayout?.primaryList?.layoutManager = LinearLayoutManager(context)
        // the delivery date and time row opens the schedule sheet
        binding?.deliveryTimeText?.setOnClickListener { showDeliverySchedule() }
        // F2: the vouchers usable here, in the voucher sheet
        binding?.voucherButton?.setOnClickListener { presenter.getVoucherList(vendorId) }
        binding?.checkoutButton?.setOnClickListener {
            // Remarks are read from the input at the moment Checkout is tapped.
            remarks = binding?.remarksInput?.text?.toString()
            // the order summary asks to confirm (and whether the order may go without a call), then the order is validated
            val payment = paymentList.getOrNull(selectedPaymentPosition)
            val doNotCall = doNotCallText
            // The call question is asked only when the server sent a non-empty doNotCall text.
            OrderSummaryBottomSheetFragment(payment?.code, !doNotCall.isNullOrEmpty(), doNotCall, CartCheckoutCallback2(this, 2))
                .show(childFragmentManager, "OrderSummaryBottomSheet")
        }
    }

    /** The basket's items, as the cart tables hold them now: tapping one edits it, its +/- changes its quantity on the server. */
    fun updateDataInView() {
        // The tables are read first, so the adapter shows the basket as stored now.
        reloadCart()
        cartItemAdapter = CartCheckoutItemAdapter(context, vendorId, foodList ?: ArrayList(),
            CartCheckoutFragmentUpdateDataInViewClosure(this), CartCheckoutFragmentUpdateDataInViewClosure2(this),
            CartCheckoutFragmentUpdateDataInViewClosure3(this), CartCheckoutFragmentUpdateDataInViewClosure4(this))
        binding?.singleOrderLayout?.primaryList?.adapter = cartItemAdapter
    }

    /** The delivery dates of the checkout settings, with their time slots, in the date-and-time sheet. */
    fun showDeliverySchedule() {
        val sheet = DeliveryDateAndTimeBottomSheetFragment()
        sheet.list = ArrayList(availableDates.map { d -> DeliveryDate(d.value).also { it.name = d.name; it.available = d.available; it.timeSlots = d.timeSlots; it.value = d.value } })
        sheet.selectedDatePosition = selectedDateIndex
        sheet.selectedTimePosition = selectedTimeSlotIndex
        sheet.listener = this
        sheet.show(childFragmentManager, "DeliveryDateAndTimeBottomSheet")
    }

    // the date and time picked in the sheet: the order is placed for that slot, the row shows it
    override fun onDeliveryScheduleSelected(datePosition: Int, timePosition: Int, dateAndTime: String) {
        selectedDateIndex = datePosition
        // The slot list is switched to the picked date's list before the slot index is applied,
        // because the index points into that list.
        timeSlots = ArrayList(availableDates.getOrNull(datePosition)?.timeSlots ?: emptyList())
        selectedTimeSlotIndex = timePosition
        // The date name and the slot name are joined with ", ", and a missing one is left out.
        binding?.deliveryTimeText?.text = listOfNotNull(availableDates.getOrNull(selectedDateIndex)?.name, timeSlots.getOrNull(selectedTimeSlotIndex)?.name).joinToString(", ")
        loadTotals()
    }

    /** Reloads the basket of this vendor from the local cart tables. */
    fun reloadCart() {
        // With no restaurant id, foodList keeps its previous contents.
        val restaurantId = restaurant?.restaurantId ?: return
        foodList = ArrayList(FoodDbManager.getFoodsByRestaurantId(restaurantId))
    }

    /** Asks the server for the totals again, with the tip and the payment session. */
    fun updateCartTotal(tip: String?, session: String?) {
        tipAmount = tip
        sessionId = session
        // This only redraws the total label with the current amount; the new totals come from
        // loadTotals.
        updatePaymentMethod(selectedPaymentId, totalAmount)
        loadTotals()
    }

    fun updatePaymentMethod(paymentMethodId: Int, total: Double) {
        selectedPaymentId = paymentMethodId
        totalAmount = total
        // Formatted in the device locale, for example 1234.5 shows as the currency label plus
        // "1234.50".
        binding?.totalText?.text = getString(R.string.rs) + String.format("%.2f", total)
    }

    fun onPaymentSelected(paymentObj: PaymentObj) {
        selectedPaymentId = paymentObj.paymentId
        paymentId = paymentObj.paymentId.toString()
        updatePaymentMethod(selectedPaymentId, totalAmount)
    }

    fun onTextEntered(text: String) {
        remarks = text
        binding?.remarksInput?.setText(text)
    }

    override fun onAddressSelected(address: UserAddressDetail?, type: Int) {
        selectedAddress = address
        // an address the vendor delivers to is in its delivery zone
        deliveryZone = if (address != null && address.isAvailable) address.shippingAddressId else null
        if (address == null) {
            showSnackbar(getString(R.string.please_select_delivery_address))
        } else if (!address.isAvailable) {
            showSnackbar(address.unavailableMsg)
        }
    }

    // Another saved address was picked in the list: it becomes the selected one.
    fun onAddressChanged(addressId: Int) {
        // An unknown id becomes null, which shows the select-address snackbar.
        onAddressSelected(addresses.firstOrNull { it.addressId == addressId }, 0)
    }

    fun setDefaultDeliver(address: UserAddressDetail) {
        // An address not in the list gives indexOf -1, so no row is selected. selectedAddressId is
        // set before loadTotals, which sends it.
        deliverToAdapter?.let { it.selectedPosition = addresses.indexOf(address); it.notifyDataSetChanged() }
        selectedAddressId = address.addressId
        onAddressSelected(address, 0)
        loadTotals()
    }

    // the "add address" tile asks for a new delivery address in its sheet
    fun onAddDeliverClick() {
        // Clears the selected address and zone, and shows the select-address snackbar, before the
        // sheet opens. selectedAddressId keeps its value.
        onAddressSelected(null, 1)
        DeliveryAddressBottomSheetFragment().show(childFragmentManager, "DeliveryAddressBottomSheet")
    }

    override fun onDeliverToChanged(position: Int) {
        // Positions outside the list are ignored.
        if (position in addresses.indices) {
            selectedAddressId = addresses[position].addressId
            onAddressSelected(addresses[position], 0)
            loadTotals()
        }
    }

    override fun onTipSelected(tip: String?) {
        riderTip = tip
        // The totals are not asked for again. The tip is added locally by showGrandTotal.
        tipAmount = tip
        // the tip row of the totals shows the tip chosen
        (binding?.totalsRecycler?.adapter as? CartSubTotalAdapter)?.let { it.tipAmount = tip; it.notifyDataSetChanged() }
        showGrandTotal()
    }

    /** The grand total shown (the totals' last row and the total bar, the amount paid) is the server's total with the rider's tip, as the order placed with the tip (riderTip) is. */
    fun showGrandTotal() {
        // Tip "50" on a server total of 500.00 gives 550.00. A tip that is not a number counts as
        // 0, and with no server total yet nothing changes.
        val total = (serverTotal ?: return) + (riderTip?.toDoubleOrNull() ?: 0.0)
        // Locale.ROOT keeps the dot as the decimal separator whatever the device locale.
        cartTotals?.lastOrNull()?.value = String.format(java.util.Locale.ROOT, "%.2f", total)
        binding?.totalsRecycler?.adapter?.notifyDataSetChanged()
        updatePaymentMethod(selectedPaymentId, total)
    }

    override fun onCancelTipClicked() {
        CartCheckoutCallback(this, 2).invoke(null)
    }

    /** Listener for the home page data loaded again after the delivery address changed. */
    fun getHomePageData(): HomeCategoriesHttpService.HomeCategoriesListener =
        `CartCheckoutFragment$getHomePageData$1`(this)

    // region CartCheckoutView

    override fun showCartItems(items: ArrayList<FoodItemsDto>) {
        Util.dismissProgress()
    }

    override fun showErrorMessage(message: String) {
        Util.dismissProgress()
        showSnackbar(message)
    }

    override fun showCartTotal(shoppingCartTotal: ShoppingCartTotalMain) {
        Util.dismissProgress()
        // A null list counts as empty. serverTotal then becomes null and showGrandTotal leaves the
        // shown total alone.
        val totals = shoppingCartTotal.shoppingCartTotalsList ?: emptyList()
        cartTotals = totals
        binding?.totalsRecycler?.adapter = CartSubTotalAdapter(
            context, ArrayList(totals), shoppingCartTotal.isShowRiderTipSection, riderTip, this
        ) { _ -> CartCheckoutCallback(this, 2).invoke(null); Unit } // F3: the tip row opens the rider-tip sheet
        // Read before showGrandTotal overwrites the last row with the tip added. Because the
        // server's own figure is kept apart, a later tip change replaces the earlier tip instead
        // of adding onto it.
        serverTotal = totals.lastOrNull()?.value?.toDoubleOrNull()
        showGrandTotal()
        doNotCallText = shoppingCartTotal.doNotCall
        // The item list is rebuilt from the cart tables after every totals answer.
        updateDataInView()
    }

    // the totals came with the voucher applied: its row shows the code
    override fun showCouponMessage(message: String?) {
        binding?.voucherButton?.text = message
    }

    override fun showVoucherList(vouchers: List<VoucherListResponse?>) {
        Util.dismissProgress()
        // Null vouchers are dropped before the sheet gets the list.
        VoucherListBottomSheetFragment(ArrayList<Any>(vouchers.filterNotNull()), {}, { code ->
            // the totals are asked for again with the code; the server answers them with its discount, or its error
            promoCode = code
            // A picked code shows the checkout button again after hideCheckoutButton hid it.
            binding?.checkoutButton?.visibility = View.VISIBLE
            loadTotals()
        }, {}).show(childFragmentManager, "VoucherListBottomSheet")
    }

    override fun hideCheckoutButton() {
        binding?.checkoutButton?.visibility = View.GONE
    }

    // totals came without a coupon message: none is shown
    override fun showEmptyCart() {
        Util.dismissProgress()
        couponMessage = null
    }

    override fun showProgress2() {
        Util.showProgress(context)
    }

    override fun hideLoading() {
        Util.dismissProgress()
    }

    override fun showLoading() {
        Util.showProgress(context)
    }

    override fun showTipOptions(selectedTip: Int?, options: List<Int?>) {
        this.selectedTip = selectedTip
    }

    override fun showFoodItem(item: FoodItemsDto?) {
        Util.dismissProgress()
    }

    override fun showCheckoutConfig(checkoutConfig: CheckoutConfig) {
        Util.dismissProgress()
        availableDates = ArrayList(checkoutConfig.availableDateList ?: emptyList())
        selectedDateIndex = 0
        timeSlots = ArrayList(availableDates.getOrNull(selectedDateIndex)?.timeSlots ?: emptyList())
        paymentList = ArrayList(checkoutConfig.paymentMethodList ?: emptyList())
        // Without a default slot, indexOfFirst gives -1, so the first slot (0) is chosen. The same
        // applies to payments and addresses below.
        selectedTimeSlotIndex = maxOf(0, timeSlots.indexOfFirst { it.isDefault == true })
        binding?.deliveryTimeText?.text = listOfNotNull(availableDates.getOrNull(selectedDateIndex)?.name, timeSlots.getOrNull(selectedTimeSlotIndex)?.name).joinToString(", ")
        // payment methods, the default one chosen
        selectedPaymentPosition = maxOf(0, paymentList.indexOfFirst { it?.isDefault == true })
        selectedPaymentId = paymentList.getOrNull(selectedPaymentPosition)?.paymentId ?: 0
        paymentId = selectedPaymentId.toString()
        binding?.paymentRecycler?.adapter = PaymentAdapter(requireContext(), paymentList, object : PaymentSelectionListener {
            override fun onClick(position: Int) {
                // paymentId is copied from selectedPaymentId after the callback runs, so it
                // follows whatever the callback left there.
                CartCheckoutCallback(this@CartCheckoutFragment, 4).invoke(position)
                paymentId = selectedPaymentId.toString()
            }
        }).apply { selectedPosition = selectedPaymentPosition } // its radio checked
        // the saved addresses to deliver to, the default one chosen
        addresses = ArrayList((checkoutConfig.addressList ?: emptyList()).map { AddressConverter.toUserAddressDetail(it) })
        // With an empty list the adapter gets -1, no row is selected and no address is applied.
        val selected = maxOf(0, addresses.indexOfFirst { it.isDefault })
        deliverToAdapter = CartCheckoutDeliverToAdapter(requireContext(), addresses, this, if (addresses.isEmpty()) -1 else selected, ResultMapper(0))
        binding?.cartRecycler?.adapter = deliverToAdapter
        addresses.getOrNull(selected)?.let { selectedAddressId = it.addressId; onAddressSelected(it, 0) }
        loadTotals() // the totals for the address chosen (none for a pickup)
    }

    override fun showPaymentUrl(paymentUrl: String?) {
        Util.dismissProgress()
        startActivity(Intent(context, PaymentViewActivity::class.java).putExtra("intent_request_url", paymentUrl))
    }

    override fun showPaymentError(error: Int?, message: String?, gateWayId: Int) {
        Util.dismissProgress()
        showSnackbar(message)
    }

    // the order is valid: it is placed with the chosen payment method, the answer to the call question and the note
    override fun showOrderSuccess(order: GeneralSuccessResponse?) {
        // Without a userDetail nothing is placed and no progress is shown.
        val detail = userDetail ?: return
        detail.setPayment(selectedPaymentId)
        detail.paymentName = paymentList.getOrNull(selectedPaymentPosition)?.paymentName
        // A null couponSuccess counts as false.
        detail.isConfirmWithoutCall = couponSuccess == true
        // Non-empty remarks and the coupon message are joined one per line. For example "Leave at
        // gate" and "Voucher applied" give two lines.
        detail.comment = listOfNotNull(remarks, couponMessage).filter { it.isNotEmpty() }.joinToString("\n")
        detail.riderTip = riderTip
        detail.coupon = promoCode ?: ""
        showLoading()
        // F5: the Melderel wallet's SDK takes the payment (its params from Checkout/GetPaymentGatewayInfo), then the order is placed with its token
        val code = paymentList.getOrNull(selectedPaymentPosition)?.code
        val serverCartId = cartId?.toString()?.toIntOrNull()
        // Only this exact code goes through the SDK. The totals are handed to the presenter before
        // the action runs.
        if (code == "MELDEREL") {
            presenter.items = ArrayList<Any?>(cartTotals ?: emptyList())
            presenter.ifViewAttached(ApiCallAction(presenter, code, serverCartId, detail, requireContext(), null, orderType))
            return
        }
        // F6-F8: the gateway's config from the server opens its payment page; the order is placed with the reference it returns
        GATEWAY_REQUESTS[code]?.let {
            // totalAmount is the amount shown, which showGrandTotal set to the server total plus
            // the rider's tip.
            presenter.ifViewAttached(CartCheckoutAction(presenter, serverCartId, totalAmount, requireContext(), it))
            return
        }
        // Any code not handled above, a null code included, places the order straight away with no
        // payment reference.
        presenter.ifViewAttached(
            EsewaCheckoutRequest(orderType ?: OrderType.HOMEDELIVERY, detail, null, cartTotals?.filterNotNull(), selectedPaymentId, null, null,
                restaurant?.restaurantId, requireContext(), presenter, `CartCheckoutFragment$esewaCheckout$1$1`(this))
        )
    }

    // the order was placed (the basket is already emptied here): the success screen shows its number
    override fun showCheckoutSummary(
        msgType: String, msgText: String, msgText1: String, orderNumber: String,
        orderId: String, isEventAvailable: Boolean,
        eventImageUrl: String,
        orderedItems: ArrayList<com.app.foodmandu.model.checkOutRecommendation.RecommendationData>,
        storeRating: StoreRating?
    ) {
        Util.dismissProgress()
        val data = CheckoutData(msgType, msgText, msgText1, orderNumber, orderId, isEventAvailable, eventImageUrl, orderedItems, storeRating)
        SuccessDialogFragmentNew().apply {
            arguments = Bundle().apply {
                putSerializable("intent_checkout_data", data)
                // 1 is passed for a pickup and 0 for any other order type.
                putInt("intent_order_type", if (this@CartCheckoutFragment.orderType == OrderType.PICKUP) 1 else 0)
                putString("STORE", sourceType)
            }
        }.show(parentFragmentManager, "checkout_success_dialog")
    }

    override fun showCheckoutSuccess() {
        Util.dismissProgress()
        // Reset once the order is done, so the next order starts without a recorded payment.
        paymentSucceeded = false
    }

    // F6: the eSewa SDK takes the payment; its result's reference and the config's pid place the order (CartCheckoutRunnable 0)
    override fun showEsewaConfig(esewaConfig: EsewaConfigResponse) {
        Util.dismissProgress()
        EsewaPayment(esewaConfig.clientId, esewaConfig.clientSecret, esewaConfig.tAmt, esewaConfig.pid, restaurant?.name, object : EsewaPayment.Listener {
            override fun onSuccess(result: String) {
                // The pid comes from the config. The reference id may be null when the result has
                // no transaction details.
                esewaData = EsewaCheckoutData(esewaConfig.pid, Gson().fromJson(result, EsewaResponse::class.java).transactionDetails?.referenceId)
                // Posted to the UI thread, so the order is placed from there whatever thread the
                // SDK calls back on.
                requireActivity().runOnUiThread(CartCheckoutRunnable(this@CartCheckoutFragment, 0))
            }

            override fun onFailure(message: String) = `CartCheckoutFragment$esewaCheckout$1$1`(this@CartCheckoutFragment).onEsewaCheckoutError(message)
        }).start()
    }

    override fun showConnectIpsResponse(data: ConnectIpsMain?) {
        Util.dismissProgress()
        startActivityForResult(Intent(context, ConnectIpsPaymentViewActivity::class.java).putExtra("intent_request_obj", data), REQUEST_GATEWAY_PAYMENT)
    }

    override fun showFonePayConfig(fonePayConfig: FonePayConfig) {
        Util.dismissProgress()
        startActivityForResult(
            Intent(context, PaymentViewActivity::class.java)
                .putExtra("intent_request_url", fonePayConfig.requestUrl)
                .putExtra("INTENT_RETURN_URL", fonePayConfig.returnUrl)
                .putExtra("intent_request_prn", fonePayConfig.prn), REQUEST_GATEWAY_PAYMENT
        )
    }

    override fun showImePayResponse(imePayResponse: ImePayResponse) {
        Util.dismissProgress()
        startActivityForResult(
            Intent(context, ImePaymentViewActivity::class.java)
                .putExtra("intent_request_url", imePayResponse.requestURL)
                .putExtra("INTENT_RETURN_URL", imePayResponse.ru)
                .putExtra("intent_request_prn", imePayResponse.prn), REQUEST_GATEWAY_PAYMENT
        )
    }

    override fun showNabilPayResponse(nabilPayResponse: NabilPayResponse) {
        Util.dismissProgress()
        startActivityForResult(
            Intent(context, PaymentViewActivity::class.java)
                .putExtra("intent_request_url", nabilPayResponse.requestURL)
                .putExtra("INTENT_RETURN_URL", nabilPayResponse.ru)
                .putExtra("intent_request_prn", nabilPayResponse.prn), REQUEST_GATEWAY_PAYMENT
        )
    }

    // the gateway's page returned: with its reference (success=true) the order is placed paid by it, else it is not placed
    @Deprecated("the payment pages answer through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every gateway page shares this request code, so each one returns through the same path.
        if (requestCode != REQUEST_GATEWAY_PAYMENT) return
        val prn = data?.getStringExtra("intent_prn")
        // No payment reference means the order is not placed.
        if (prn.isNullOrEmpty()) {
            showMessage(getString(R.string.checkout_payment_not_completed))
            return
        }
        showLoading()
        presenter.ifViewAttached(
            EsewaCheckoutRequest(orderType ?: OrderType.HOMEDELIVERY, userDetail, null, cartTotals?.filterNotNull(), selectedPaymentId, prn, null,
                restaurant?.restaurantId, requireContext(), presenter, `CartCheckoutFragment$esewaCheckout$1$1`(this))
        )
    }

    override fun showCouponResult(message: String?, checkoutConfig: List<CheckoutConfig?>) {
        Util.dismissProgress()
        couponMessage = message
        // Re-applying the config resets the date, slot, payment method and address to their
        // defaults, then asks for the totals again.
        checkoutConfig.firstOrNull()?.let { showCheckoutConfig(it) }
    }

    override fun showCyberSourceResponse(cyberSourceMain: CyberSourceMain?) {
        Util.dismissProgress()
        startActivityForResult(Intent(context, CyberSourcePaymentViewActivity::class.java).putExtra("intent_request_obj", cyberSourceMain), REQUEST_GATEWAY_PAYMENT)
    }

    override fun makeFoodFavouriteUnFavouriteSuccess(updateCartFavouriteApi: GeneralSuccessResponse) {
        Util.dismissProgress()
    }

    // endregion

    companion object {
        /**
         * It only needs to differ from the other request codes this fragment uses.
         */
        const val REQUEST_GATEWAY_PAYMENT = 4711


        /** The branch of CartCheckoutAction that asks the server for each gateway's config (IME Pay, eSewa, card, connectIPS, Nabil, FonePay). */
        val GATEWAY_REQUESTS = mapOf("IMEPAY" to 0, "ESEWA" to 1, "CSNICA" to 2, "CONNECTIPS" to 3, "NABIL" to 4, "FONEPAY" to 5)

        /** Set by the Melderel SDK's success callback before the order is placed. */
        @JvmField
        var paymentSucceeded: Boolean = false
    }
}

/** Home page data listener of [CartCheckoutFragment.getHomePageData]. */
class `CartCheckoutFragment$getHomePageData$1`(val fragment: CartCheckoutFragment) :
    HomeCategoriesHttpService.HomeCategoriesListener {
    override fun onSuccess() {
        Util.dismissProgress()
    }

    override fun onError(errorMessage: String) {
        Util.dismissProgress()
        fragment.showSnackbar(errorMessage)
    }
}

/** Told when the eSewa order has been placed, or when placing it failed. */
class `CartCheckoutFragment$esewaCheckout$1$1`(val fragment: CartCheckoutFragment) : CheckoutFinishListener {
    override fun onFinish() {
        fragment.hideLoading()
        fragment.showCheckoutSuccess()
    }

    // the eSewa payment was not made (or not confirmed): no order is placed
    override fun onEsewaCheckoutError(oid: String) {
        fragment.hideLoading()
        fragment.showMessage(fragment.getString(R.string.checkout_payment_not_completed))
    }
}

/** Scrolls the first list of the single-order layout so the item lands at its top. */
class `CartCheckoutFragment$initViews$1$onClick$2$1$smoothScroller$1`(context: Context) :
    LinearSmoothScroller(context) {
    /**
     * SNAP_TO_START aligns the target item with the list's top edge.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

/** Scrolls the second list of the single-order layout so the item lands at its top. */
class `CartCheckoutFragment$initViews$2$onClick$1$1$smoothScroller$1`(context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
