/*
 * Shows one order's detail screen and drives its actions through the presenter. onViewCreated
 * reads the order id and type from the arguments, wires the click handlers, asks the presenter for
 * the order and registers on the EventBus; the presenter answers through the view callbacks, above
 * all showOrderDetail, which keeps the answer's parts in the fields and sets which buttons and
 * icons show. The order is loaded again on a swipe, on an OrderStatusEvent, after a cancel and
 * after a tip cancel. Reordering runs onActionSuccess, then reorder or the existing-items dialog,
 * then showShoppingCart's confirmation, then onReorderSuccess. Each click handler is a separate
 * closure class that gets the fragment itself.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks4.OrderHistoryDetailAction
import app.shoppingcart.PresenterViewAction
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentOrderHistoryDetailBinding
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.listener.RiderTipListener
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipDialogFragment
import com.app.foodmandu.mvpArch.feature.cart.existingItems.ExistingItemsDialogFragmentNew
import com.app.foodmandu.model.orderHistoryDetail.CancelOrder
import com.app.foodmandu.model.orderHistoryDetail.CancelTip
import com.app.foodmandu.model.orderHistoryDetail.CustomerSupport
import com.app.foodmandu.model.orderHistoryDetail.OrderStatusMain
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.reOrder.ReOrderDataClass
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapterNew
import com.app.foodmandu.util.DialogUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.extensions.onSafeClick
import com.app.foodmandu.mvpArch.feature.shared.listeners.OrderStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Detail of one past or running order: status, items, rider and support contacts, cancel and reorder
class OrderHistoryDetailNewFragment : MasterFragmentNew<OrderHistoryDetailView, OrderHistoryDetailPresenter>(),
    OrderHistoryDetailView {

    /**
     * Set in onCreateView; every use goes through ?. so a call that arrives without a view does
     * nothing.
     */
    var binding: FragmentOrderHistoryDetailBinding? = null
    /**
     * Comes from the arguments; when they have none, the first loaded order fills it, and
     * refreshOrderDetail falls back to orderHistory's id.
     */
    var orderId: String? = null
    /**
     * Bundle.getInt gives 0 for a missing key, and the elvis gives 0 when there are no arguments.
     */
    var orderType: Int = 0
    /**
     * Replaced on every showOrderDetail; reorder reads its orderId and the existing-items check
     * reads its vendorId.
     */
    @JvmField var orderHistory: OrderHistory? = null
    /**
     * This field and the four after it hold the parts of the last loaded answer and are
     * overwritten on each load.
     */
    var foods: ArrayList<Food>? = null
    var orderStatusMain: OrderStatusMain? = null
    var cancelOrder: CancelOrder? = null
    var customerSupport: CustomerSupport? = null
    var cancelTip: CancelTip? = null
    /**
     * Taken from the status's delivery boy, both on a full load and on a status-only update.
     */
    var deliveryBoyId: String? = null
    /**
     * Kept on the fragment when the call dialog opens; the dialog's answer goes to a closure that
     * gets the fragment.
     */
    var phoneNumber: String? = null
    /**
     * Copied from the order; it picks the filled or empty bookmark icon in the toolbar.
     */
    var isBookmarked = false
    /**
     * Chooses in onViewClicked which of the icon1 and icon3 handlers runs; this file only reads
     * it.
     */
    var isItemsShown = false
    var summaryShown = false

    override fun createPresenter(): OrderHistoryDetailPresenter {
        return OrderHistoryDetailPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching to the container, then bound, so the fragment
        // manager attaches the root itself.
        binding = FragmentOrderHistoryDetailBinding.bind(inflater.inflate(R.layout.fragment_order_history_detail, container, false))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderId = arguments?.getString("intent_order_id")
        orderType = arguments?.getInt("intent_order_type") ?: 0
        initClickListeners()
        // The order is asked for before registering; an event can only trigger a second load after
        // this.
        refreshOrderDetail()
        // Paired with the unregister in onDestroyView, because EventBus throws when the same
        // subscriber is registered twice, which a recreated view would otherwise do.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** The rider-tracking service saw the order complete: the order is loaded again, with its status. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStatus(event: OrderStatusEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so the load and its view updates
        // start there.
        refreshOrderDetail()
    }

    private fun initClickListeners() {
        binding?.toolbar?.leftIcon?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure4(this))
        binding?.toolbar?.rightIcon?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure13(this))
        binding?.primaryButton?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure3(this))
        binding?.secondaryButton?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure12(this))
        binding?.tertiaryButton?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure10(this))
        binding?.icon2?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure5(this))
        binding?.icon4?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure6(this))
        binding?.icon5?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure11(this))
        binding?.icon1?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure9(this))
        binding?.icon3?.onSafeClick(OrderHistoryDetailNewFragmentInitClickListenersClosure8(this))
        // A pull reloads the order; hideProgress then stops the spinner on success or failure.
        binding?.swipeRefresh?.setOnRefreshListener { refreshOrderDetail() }
        // The tip button is found by id instead of through the binding; tipListener is a property,
        // initialized when the fragment is constructed, so it exists here.
        cancelTipButton()?.onSafeClick(object : com.app.foodmandu.model.listener.OnClickListener { override fun onClicked() = tipListener.onCancelTipClicked() })
    }

    // Loads the order again from the server
    fun refreshOrderDetail() {
        // Example: with no argument id and an order with id "57" loaded, "57" is used; when both
        // are null no request is sent.
        val id = orderId ?: orderHistory?.orderId ?: return
        presenter.ifViewAttached(OrderHistoryDetailAction(presenter, id, 0))
    }

    fun onViewClicked() {
        if (isItemsShown) OrderHistoryDetailNewFragmentInitClickListenersClosure9(this).onClicked()
        else OrderHistoryDetailNewFragmentInitClickListenersClosure8(this).onClicked()
    }

    fun dismissDetail() {
        activity?.onBackPressed()
    }

    /** The order's "Cancel tip" button (shown while the tip can still be cancelled). */
    fun cancelTipButton(): View? = binding?.root?.findViewById(R.id.cancelTipButton)

    /** The rider tip's cancel: the dialog asks why and sends it itself (CancelTipClickListener); once done the order is loaded again. */
    val tipListener = object : RiderTipListener {
        override fun onTipSelected(tip: String?) {}

        override fun onCancelTipClicked() {
            // Without an order id the dialog is not shown.
            val id = orderId ?: return
            // An order that came without tip data gives the dialog an empty message.
            CancelTipDialogFragment(id, cancelTip?.cancelTipAlertMsg ?: "", object : TipListener {
                // this@OrderHistoryDetailNewFragment is needed because inside the object
                // expression plain this is the TipListener.
                override fun onFinish() = OrderHistoryDetailNewFragmentTipListenerOnCancelTipClickedCancelTipDialogFragmentClosure1x1(this@OrderHistoryDetailNewFragment).onFinish()
                override fun onCancelTipOkButtonClicked(text: String, cancelTipId: String) {}
            }).show(childFragmentManager, "CancelTipDialogFragment")
        }
    }

    /** The basket already holds items of the order's store: they are shown, and replaced by the order's items if the user agrees. */
    fun showItemInBaskedUI() {
        // Built with a closure that gets this fragment, which handles the user's choice.
        val dialog = ExistingItemsDialogFragmentNew(OrderHistoryDetailNewFragmentShowItemInBaskedUIFragmentClosure(this))
        // The order's vendor id is passed as the cart to show; it is null if no order has loaded
        // yet.
        dialog.arguments = Bundle().apply { putString("INTENT_EXISTING_CART_ID", orderHistory?.vendorId) }
        dialog.show(childFragmentManager, "ExistingItemsDialogFragment")
    }

    fun reorder() {
        // A missing or non-numeric order id stops the reorder: "1234" becomes 1234, "A12" becomes
        // null and nothing is sent.
        val id = orderHistory?.orderId?.toIntOrNull() ?: return
        presenter.ifViewAttached(PresenterViewAction(presenter, ReOrderDataClass(id), 4))
    }

    override fun showShoppingCart(shoppingCart: ShoppingCart) {
        // The yes/no answer goes to the reorder closure, which gets this fragment.
        DialogUtil.showAlertDialog(
            requireContext(), null, getString(R.string.label_reorder_confirm),
            getString(R.string.str_yes), getString(R.string.str_no),
            OrderHistoryDetailNewFragmentDoReorderClosure(this)
        )
    }

    override fun showProgress() {
        Util.showProgress(context)
    }

    override fun hideProgress() {
        // Both indicators are cleared, since a load may have been started by the swipe or by the
        // progress dialog.
        binding?.swipeRefresh?.isRefreshing = false
        Util.dismissProgress()
    }

    override fun showOrderDetail(
        orderHistory: OrderHistory,
        foods: ArrayList<Food>,
        statusList: List<*>,
        orderStatus: OrderStatusMain?,
        cancelOrder: CancelOrder?,
        customerSupport: CustomerSupport?,
        cancelTip: CancelTip?
    ) {
        this.orderHistory = orderHistory
        this.foods = foods
        this.orderStatusMain = orderStatus
        this.cancelOrder = cancelOrder
        this.customerSupport = customerSupport
        this.cancelTip = cancelTip
        this.deliveryBoyId = orderStatus?.deliveryBoy?.id
        this.isBookmarked = orderHistory.isBookmarked
        // Only filled when empty, so an id from the arguments is never replaced.
        if (orderId == null) orderId = orderHistory.orderId
        // Hides the empty state a failed earlier load may have shown.
        binding?.emptyStateLayout?.visibility = View.GONE

        binding?.toolbar?.textView?.text = orderHistory.orderNumber
        binding?.toolbar?.rightIcon?.setImageResource(if (isBookmarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark_empty)
        binding?.restaurantNameText?.text = orderHistory.vendorName
        binding?.orderIdText?.text = orderHistory.orderNumber
        binding?.dateText?.text = orderHistory.orderDateFormatted
        binding?.totalText?.text = orderHistory.orderTotal
        binding?.paymentText?.text = orderHistory.paymentMethod
        // The status object's title wins; the order's own status text is used when there is no
        // status object.
        binding?.statusText?.text = orderStatus?.title ?: orderHistory.orderStatus
        // an order past cancelling comes with an empty cancelOrder (no title), which the tracking's parser reads as none too
        binding?.primaryButton?.visibility = if (!cancelOrder?.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Each == true check hides the view when the flag or its parent object is null.
        binding?.secondaryButton?.visibility = if (customerSupport?.isShowChatOption == true) View.VISIBLE else View.GONE
        binding?.tertiaryButton?.visibility = if (orderHistory.isCanReorder) View.VISIBLE else View.GONE
        cancelTipButton()?.visibility = if (cancelTip?.canCancelTip == true) View.VISIBLE else View.GONE
        binding?.icon2?.visibility = if (orderStatus?.deliveryBoy?.isCallRiderAvailable == true) View.VISIBLE else View.GONE
        binding?.icon4?.visibility = if (orderStatus?.deliveryBoy?.isTrackRiderAvailable == true) View.VISIBLE else View.GONE
        // The support icon shows only for a phone number that is neither null nor empty.
        binding?.icon5?.visibility = if (customerSupport?.phone.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A new layout manager and adapter are set on every load, so the list always matches the
        // last answer.
        binding?.itemsRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.itemsRecycler?.adapter = CartItemAdapterNew(
            context, foods, orderHistory.vendorName ?: "",
            OrderHistoryDetailNewFragmentSetFoodAdapterClosure(),
            OrderHistoryDetailNewFragmentSetFoodAdapterClosure2(this),
            OrderHistoryDetailNewFragmentSetFoodAdapterClosure3(this)
        )
    }

    override fun onOrderCancelled() {
        Util.dismissProgress()
        // The cancelled order is loaded again so its status and buttons change.
        refreshOrderDetail()
    }

    override fun onCancelOrderFailed() {
        Util.dismissProgress()
        Util.showWarningDialog(context, getString(R.string.label_cancel_order_failed))
    }

    override fun onTipCancelled() {
        refreshOrderDetail()
    }

    override fun onOrderDetailFailed() {
        hideProgress()
        // The empty state covers the screen until a later load hides it again.
        binding?.emptyStateLayout?.visibility = View.VISIBLE
    }

    override fun showRemainingTime(remainingTime: Int?) {
        // A null time hides the ETA and clears its text; 12, for example, shows as "12".
        binding?.etaText?.visibility = if (remainingTime == null) View.GONE else View.VISIBLE
        binding?.etaText?.text = remainingTime?.toString()
    }

    override fun showRemainingTimeText(remainingTIme: String) {
        binding?.timeText?.text = remainingTIme
    }

    /**
     * Changes only the stored status and its text; the status view's visibility stays as it was.
     */
    override fun updateOrderStatus(orderStatus: OrderStatusMain) {
        orderStatusMain = orderStatus
        deliveryBoyId = orderStatus.deliveryBoy?.id
        binding?.statusText?.text = orderStatus.title
    }

    override fun showOrderStatus(orderStatus: OrderStatusMain) {
        // The view is made visible before its text is set.
        binding?.statusText?.visibility = View.VISIBLE
        updateOrderStatus(orderStatus)
    }

    override fun hideOrderStatus() {
        binding?.statusText?.visibility = View.GONE
    }

    // The store can take the order again: it is reordered, after asking what to do with the items already in its basket
    override fun onActionSuccess() {
        // A null or empty list from the local cart tables for the vendor lets the reorder go
        // straight on; any stored item shows the dialog first.
        if (Food.getFoodByRestaurantid(orderHistory?.vendorId).isNullOrEmpty()) reorder() else showItemInBaskedUI()
    }

    override fun onActionError() {
        Util.showWarningDialog(context, getString(R.string.somethingWentWrong))
    }

    // The items left in the store's cart are gone: the order is reordered
    override fun onItemsLoaded() {
        reorder()
    }

    // The reordered items are in the server's basket: the baskets are stored on the device as the Cart tab stores them (the basket builds its rows from them), then the basket opens
    override fun onReorderSuccess(cartId: Int?) {
        // The cart opens only when the chain succeeds; its error's message goes to onReorderError,
        // and the subscription is added to the presenter's disposables when they exist.
        presenter.createContextSingle().flatMap(app.callbacks.CallbackAdapter(app.callbacks.LambdaDispatcher(presenter, 5), 9)).applySchedulers()
            ?.subscribe({ Routes.openCartActivity(context, orderHistory?.vendorId, orderHistory?.vendorName) }, { onReorderError(it.message) })
            ?.let { presenter.disposables?.add(it) }
    }

    override fun onReorderError(message: String?) {
        // The message may be null when the error had none.
        Util.showWarningDialog(context, message)
    }

    companion object {
        // Asks before calling the given number; the call itself needs the phone permission
        @JvmStatic
        fun dialPhone(fragment: OrderHistoryDetailNewFragment, number: String) {
            // The number is stored before the dialog shows, for the closure that handles its
            // answer.
            fragment.phoneNumber = number
            DialogUtil.showAlertDialog(
                fragment.requireContext(), fragment.getString(R.string.call_us), number,
                fragment.getString(R.string.str_yes), fragment.getString(R.string.str_no),
                OrderHistoryDetailNewFragmentShowCallConfirmationDialogClosure(fragment)
            )
        }
    }
}
