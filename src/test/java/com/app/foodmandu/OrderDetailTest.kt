/*
 * Drives the order-detail screen end to end. Each test places an order through the app's screens,
 * sets the order's status in State, and then reaches the detail fragment through detail(), which
 * taps the checkout success dialog. G5 reorders a completed order over a basket that holds another
 * item. G9 cancels a 50 rider tip with a reason and checks the new total in State and on screen.
 * G3 follows the rider through the tracking service until a Complete status stops the polling.
 * basketItems() and rows() read the result back from State's carts and from laid-out list
 * children.
 */
package com.app.foodmandu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.feature.cart.successDialog.SuccessDialogFragmentNew
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipDialogFragment
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.cart.existingItems.ExistingItemsDialogFragmentNew
import com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.State

/** G: actions on an order's detail screen, the order placed through the screens first: reorder (G5), cancelling the rider's tip (G9). */
class OrderDetailTest : AppTest() {
    /** The order-placed screen's "track": the order's details, loaded. */
    private fun detail(basket: CartActivity): OrderHistoryDetailNewFragment {
        // The dialog is looked up by tag on the basket activity, so detail() works only after an
        // order was confirmed there; the cast and the !! calls throw if it is missing.
        val success = basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") as SuccessDialogFragmentNew
        tap(success.binding!!.buttonsBinding!!.buttonThree)
        val screen = next(basket, OrderHistoryDetailNewActivity::class.java)
        // The fragment can be attached before its order has loaded, so the wait holds out for one
        // whose orderHistory is set; later binding reads depend on it.
        return until("the order's details") { screen.supportFragmentManager.fragments.filterIsInstance<OrderHistoryDetailNewFragment>().firstOrNull { it.orderHistory != null } }
    }

    /**
     * Flattens every cart in State into (ProductId, Quantity) pairs in order; for example, one
     * cart holding product 102 once gives [(102, 1)], and no items anywhere gives an empty list.
     */
    private fun basketItems() = State.carts().flatMap { c -> c.getAsJsonArray("items").map { it.asJsonObject.let { i -> i.get("ProductId").asInt to i.get("Quantity").asInt } } }

    @Test
    fun g5_aDeliveredOrderIsReorderedInPlaceOfWhatTheBasketHeld() {
        val main = launchToMain()
        val basket = placeOrder(main)
        // single() fails unless placeOrder left exactly one order; rider "77" is set with Complete
        // before the screen opens, so it loads already delivered.
        State.setOrderStatus(State.orders().single().get("OrderId").asInt, "Complete", "77")
        val detail = detail(basket)
        layout(detail.requireActivity().window.decorView) // on a phone's screen, the order's item shows
        assertEquals(listOf("Margherita Pizza"), rows(detail.binding!!.itemsRecycler).map { it.findViewById<TextView>(R.id.product_name_txt).text.toString() })
        addFromMenu(main, "1", "Pizzas", 1) // meanwhile a Chicken Tikka Pizza went into the basket
        // Only 102 is expected here, so the placed order's Margherita (101) is not in the basket
        // when the reorder starts.
        assertEquals(listOf(102 to 1), basketItems())
        val presenter = detail.presenter // the basket of the order's store, fetched on its own: the reorder is offered over it
        presenter.ifViewAttached(app.callbacks4.OrderHistoryDetailAction(presenter, detail.orderHistory!!.vendorId, 3))
        // The question raised by that action is dismissed unanswered, so the reorder itself starts
        // only from the tertiary-button tap below.
        until("the reorder question") { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing } }.dismiss()

        // Checked before the tap so a hidden reorder button fails here rather than at the dialog
        // wait.
        assertEquals(View.VISIBLE, detail.binding!!.tertiaryButton.visibility)
        tap(detail.binding!!.tertiaryButton) // "Reorder": the store is asked first, then the basket's items are shown
        val existing = until("the basket's items") { detail.childFragmentManager.findFragmentByTag("ExistingItemsDialogFragment") as ExistingItemsDialogFragmentNew? }
        // One row: the Chicken Tikka now in the basket, which confirming this dialog replaces with
        // the order's items.
        assertEquals(1, existing.binding!!.itemsList.adapter!!.itemCount)
        tap(existing.binding!!.positiveButton)

        val (_, cart) = basketFrom(detail.requireActivity())
        assertEquals(listOf(101 to 1), basketItems()) // the Margherita of the order, in place of the Chicken Tikka
        assertEquals(listOf("Margherita Pizza"), rows(cart.binding!!.recyclerViewCart).map { it.findViewById<TextView>(R.id.product_name_txt).text.toString() })
    }

    /**
     * Only attached children are returned, so the list must be laid out first (g5 lays out the
     * decor view); otherwise the result is empty.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun g9_theRidersTipIsCancelledWithAReasonAndTheOrderShowsItGone() {
        val main = launchToMain()
        val (basket, checkout) = checkoutScreen(main)
        val totals = checkout.binding!!.totalsRecycler
        // The tip row is the first totals child that holds tip_amount_text, and first() throws if
        // no such row has been laid out yet.
        tap((0 until totals.childCount).map { totals.getChildAt(it) }.first { it.findViewById<View>(R.id.tip_amount_text) != null }.findViewById(R.id.tip_amount_text))
        // The wait also requires the sheet's view, since its binding is read next.
        val sheet = until("the rider-tip sheet") { (basket.supportFragmentManager.findFragmentByTag("RiderTipBottomSheet") as RiderTipBottomSheetFragment?)?.takeIf { it.view != null } }
        // The 50 chosen here is why the totals below are expected to drop by exactly 50.
        tap(sheet.binding!!.llRs50)
        tap(sheet.binding!!.btnSubmit)
        confirmOrder(basket, checkout)
        val detail = detail(basket)

        // This is the on-screen total with the tip included; for example, 600.0 here makes 550.0
        // expected after the cancel.
        val total = detail.binding!!.totalText.text.toString().toDouble()
        val cancelTip = detail.requireView().findViewById<View>(R.id.cancelTipButton)
        assertEquals(View.VISIBLE, cancelTip.visibility)
        tap(cancelTip)
        val dialog = until("the cancel-tip dialog") { (detail.childFragmentManager.findFragmentByTag("CancelTipDialogFragment") as CancelTipDialogFragment?)?.takeIf { it.binding != null } }
        // The feedback list is laid out first so that child 0 exists to be read and clicked.
        val reasons = dialog.binding!!.feedbackRecycler.also { layout(it) }
        assertEquals("Rider was late", reasons.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        reasons.getChildAt(0).performClick()
        // The reason stored at the server and asserted below is this typed text, not the picked
        // title.
        dialog.binding!!.feedbackInput.setText("Took an hour")
        tap(dialog.binding!!.okButton)
        val ask = alert("the confirmation", SweetAlertDialog.WARNING_TYPE)
        assertEquals("Cancel the rider tip?", ask.contentText)
        ask.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        alert("the server's answer", SweetAlertDialog.SUCCESS_TYPE).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()

        // The cancel button going GONE marks the order as reloaded after the server's answer, so
        // the State checks that follow see the updated order.
        until("the order loaded again") { cancelTip.takeIf { it.visibility == View.GONE } }
        val order = State.orders().single()
        assertEquals(0.0, order.get("RiderTip").asDouble, 0.0)
        assertEquals("Took an hour", order.get("TipCancelReason").asString)
        assertEquals(total - 50, order.get("OrderTotal").asDouble, 0.0) // the tip is out of the total, on the server and on the screen
        // Compared as text, so the screen must show the total in Double.toString form, for example
        // "550.0".
        assertEquals((total - 50).toString(), detail.binding!!.totalText.text.toString())
    }

    /** What the tracking service tells the screens (EventBus). */
    class StatusEvents {
        val seen = mutableListOf<String?>()
        /**
         * Each status is appended in arrival order, so a poll that repeated Complete would show up
         * as a second entry.
         */
        @org.greenrobot.eventbus.Subscribe fun on(e: com.app.foodmandu.mvpArch.feature.shared.listeners.OrderStatusEvent) { seen += e.status }
    }

    @Test
    fun g3_trackingTheRiderPollsTheOrderUntilItIsComplete() {
        val main = launchToMain()
        val basket = placeOrder(main)
        val id = State.orders().single().get("OrderId").asInt
        // Status "On the way" with rider "77" makes the order trackable; the service later reads
        // 77 as deliveryBoyId.
        State.setOrderStatus(id, "On the way", "77")
        val detail = detail(basket)
        layout(detail.requireActivity().window.decorView)
        assertTrue(detail.binding!!.icon4.height > 0) // on a phone's screen, "track" can be seen and tapped
        tap(detail.binding!!.icon4) // "track": the map screen (Google Maps is not stood in for) binds the tracking service with its extras
        val map = until("the map screen") { shadowOf(detail.requireActivity()).nextStartedActivity }
        assertEquals(com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.MapActivity::class.java.name, map.component?.className)
        // The subscriber is registered before the service exists, so no status event can be posted
        // before it listens.
        val events = StatusEvents().also { org.greenrobot.eventbus.EventBus.getDefault().register(it) }
        // The service is built from the map screen's captured intent and only created here; onBind
        // below hands it the same intent and its extras.
        val service = Robolectric.buildService(com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.LocationUpdatesService::class.java, map).create().get()
        val positions = mutableListOf<Pair<Double, Double>>() // what the map screen's receiver is handed (its marker needs the map)
        // The receiver collects each lat/lng pair broadcast under GPSLocationUpdates, with 0.0 for
        // a missing extra.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(detail.requireContext()).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: android.content.Context?, intent: android.content.Intent) { positions += intent.getDoubleExtra("lat", 0.0) to intent.getDoubleExtra("lng", 0.0) }
        }, android.content.IntentFilter("GPSLocationUpdates"))
        service.onBind(map)
        assertEquals(77, service.deliveryBoyId)
        // The rider is moved only once the feed reports connected.
        until("the rider's feed connected") { service.connected.takeIf { it } }
        State.moveRider("77", 27.7101, 85.3202) // the rider moves: his position reaches the tracking screen
        // The wait passes only when the latest position equals the moved coordinates exactly.
        until("the rider's position") { positions.lastOrNull()?.takeIf { it == 27.7101 to 85.3202 } }

        State.setOrderStatus(id, "Complete", "77") // delivered: the next poll tells the screens, and the polling stops
        until("the completed status") { events.seen.takeIf { it.isNotEmpty() } }
        until("the order's screen showing it") { detail.binding!!.statusText.text.toString().takeIf { it == "Order Complete" } }
        // Advances the main looper by 10 seconds three times, with short real sleeps in between,
        // to give later polls room to run; the single Complete entry asserted next shows they
        // posted nothing more.
        repeat(3) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10)); Thread.sleep(300) }
        assertEquals(listOf("Complete"), events.seen)
        // Unregistered so the shared default EventBus no longer delivers to this object after the
        // test.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(events)
    }
}
