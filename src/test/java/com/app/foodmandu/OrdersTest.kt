/*
 * Robolectric tests of what follows checkout: the order history with its bookmark and filter, the
 * details screen with cancelling, calls and chat, and rating an order from the history or from the
 * home's prompt. Each test places an order through the screens first, then changes that order on
 * the server through State where the restaurant would, and checks both the screens and what State
 * recorded. detail places an order and opens its details from the success dialog, while rows lays
 * out the history's list so its row views exist. calm is the counter that settled advances across
 * one test's waits.
 */
package com.app.foodmandu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.State
import org.robolectric.RuntimeEnvironment
import android.widget.RadioButton
import android.widget.RadioGroup
import com.app.foodmandu.feature.cart.successDialog.SuccessDialogFragmentNew
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** G: the orders after checkout, each placed through the screens first: history (filter, bookmark), cancelling, contacts, feedback. */
class OrdersTest : AppTest() {
    /** The history's rows, laid out as the user sees them. */
    private fun rows(list: OrderHistoryFragmentNew): RecyclerView = list.binding!!.recyclerView.also { layout(it) }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, drawn as on a device
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun g1_theHistoryListsTheOrderBookmarksItAndFiltersByRestaurantAndDates() {
        val main = launchToMain()
        placeOrder(main)
        val list = history(main)
        // After layout, the first row is the one order placed.
        val row = rows(list).getChildAt(0)
        assertEquals("Himalayan Pizza", row.findViewById<TextView>(R.id.tv_vendor_name).text.toString())
        // The row shows the server's order number after a '#'.
        assertEquals("#" + State.orders().single().get("OrderNumber").asString, row.findViewById<TextView>(R.id.tv_order_number).text.toString())
        // The order object from before the bookmark, kept so a reloaded list can be told apart by
        // identity.
        val before = list.orders.single()
        tap(row.findViewById(R.id.iv_bookmark_icon))
        // The bookmark tap reaches the server, where the order's BookMarked turns true.
        until("the bookmark on the server") { State.orders().single().get("BookMarked").asBoolean.takeIf { it } }
        // the bookmark's answer reloads the history: its order comes back before the filter is set, so no late answer refills the filtered list
        until("the history reloaded") { list.orders.singleOrNull()?.takeIf { it !== before } }

        // the filter: its restaurants are those of past orders; Himalayan Pizza and last year's dates leave no order
        val bar = list.binding!!.toolbar.also { layout(main.window.decorView) } // its back, filter and bookmarked-only controls drawn, with a size
        // After the decor's layout, each of the three toolbar icons has a width and an image.
        assertTrue(listOf(bar.rightIcon, bar.centerIcon, bar.leftIcon).all { it.width > 0 && it.drawable != null })
        // The center icon opens the filter.
        tap(bar.centerIcon)
        val filter = next(main, OrderHistoryFilterActivity::class.java)
        // The filter lists two rows, and the restaurant ordered from is the second.
        val vendors = until("the restaurants ordered from") { filter.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.adapter?.itemCount == 2 } }
        layout(vendors)
        assertEquals("Himalayan Pizza", vendors.getChildAt(1).findViewById<TextView>(R.id.tvNameView).text.toString())
        vendors.getChildAt(1).performClick()
        layout(filter.window.decorView) // the restaurant chosen marked; the date boxes and the apply control say what they are
        assertTrue(vendors.getChildAt(1).findViewById<android.widget.ImageView>(R.id.ivCheckView).let { it.isShown && it.drawable != null })
        assertTrue(listOf(R.id.firstInput, R.id.secondInput).all { filter.findViewById<android.widget.EditText>(it).let { e -> !e.hint.isNullOrEmpty() && e.width == vendors.width } })
        assertTrue(filter.findViewById<android.widget.ImageView>(R.id.imageView).let { it.drawable != null && !it.contentDescription.isNullOrEmpty() })
        // The year before the current one, so both dates lie before an order placed today and the
        // filter matches nothing.
        val year = java.time.LocalDate.now().year - 1
        // Dates are written month first, as 12/31 shows.
        filter.findViewById<android.widget.EditText>(R.id.firstInput).setText("01/01/$year")
        filter.findViewById<android.widget.EditText>(R.id.secondInput).setText("12/31/$year")
        tap(filter.findViewById(R.id.imageView))
        // Apply closes the filter.
        assertTrue(filter.isFinishing)
        // Robolectric does not pass one activity's result back to another on its own, so the
        // filter's result code and intent are handed to the main screen here, with the intent that
        // started the filter.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // The chosen restaurant reaches the history as restaurant id "1".
        assertEquals("1", list.restaurant?.restaurantId)
        // Because && stops early, settled() runs only while the list is empty and not refreshing;
        // calm counts those checks and the wait ends at the 20th, so a late answer that refilled
        // the list would be seen first.
        until("the filtered history") { list.adapter?.itemCount?.takeIf { it == 0 && list.binding!!.swipeRefreshLayout.isRefreshing.not() && settled() } }
    }

    /** An order placed, [status] set by the restaurant (if given), then its details opened from the order-placed screen's "track". */
    private fun detail(main: MainActivity, status: String? = null): OrderHistoryDetailNewFragment {
        // placeOrder returns the basket screen that shows the success dialog.
        val basket = placeOrder(main)
        // With a status given, the server's one order takes it before the details open, so the
        // screen loads that status.
        if (status != null) State.setOrderStatus(State.orders().single().get("OrderId").asInt, status, "77")
        val success = basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") as SuccessDialogFragmentNew
        // The success dialog's third button opens the order's details.
        tap(success.binding!!.buttonsBinding!!.buttonThree)
        val screen = next(basket, OrderHistoryDetailNewActivity::class.java)
        // The fragment counts only once its orderHistory is loaded.
        return until("the order's details") { screen.supportFragmentManager.fragments.filterIsInstance<OrderHistoryDetailNewFragment>().firstOrNull { it.orderHistory != null } }
    }

    @Test
    fun g4_anOrderIsCancelledWithAReason() {
        val detail = detail(launchToMain())
        // On a pending order the primary button opens the cancel dialog.
        tap(detail.binding!!.primaryButton)
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<RadioGroup>(R.id.radio_group)
        // The group's second choice is the reason used below.
        assertEquals("Delivery takes too long", (reasons.getChildAt(1) as RadioButton).text.toString())
        assertEquals("Your reason", dialog.findViewById<android.widget.EditText>(R.id.cancel_reason).hint.toString())
        // check selects a choice by its view id.
        reasons.check(reasons.getChildAt(1).id)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The details reload and show the cancelled status.
        until("the cancelled status") { detail.binding!!.statusText.text.toString().takeIf { it == "Order Cancelled" } }
        assertEquals(View.GONE, detail.binding!!.primaryButton.visibility) // a cancelled order offers no Cancel
        assertEquals("Delivery takes too long", State.orders().single().get("CancellationReason").asString)
    }

    /**
     * Counts calls to settled; JUnit builds a new test instance for each test, so the count starts
     * at 0 in every test.
     */
    private var calm = 0
    /** True once the app has had two quiet seconds (a reload's requests answered). */
    private fun settled(): Boolean = ++calm % 20 == 0

    @Test
    fun g4_aCancelWithoutAReasonIsNotSent() {
        val detail = detail(launchToMain())
        tap(detail.binding!!.primaryButton)
        val dialog = ShadowDialog.getLatestDialog()
        // Confirm is pressed with no reason chosen.
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The dialog shows its error and stays open, and the server's order stays Pending.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_error).visibility)
        assertTrue(dialog.isShowing)
        assertEquals("Pending", State.orders().single().get("OrderStatus").asString)
    }

    @Test
    fun g4_aCancelTheServerRefusesShowsItsMessage() {
        val detail = detail(launchToMain())
        State.setOrderStatus(State.orders().single().get("OrderId").asInt, "Accepted", "77") // the restaurant took it meanwhile
        tap(detail.binding!!.primaryButton)
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<RadioGroup>(R.id.radio_group)
        reasons.check(reasons.getChildAt(1).id)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The server refuses, and its message shows in an error alert.
        val error = alert("the server's refusal", cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
        assertEquals("This order can no longer be cancelled.", error.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text).text.toString())
        // The order keeps the status the restaurant set.
        assertEquals("Accepted", State.orders().single().get("OrderStatus").asString)
    }

    @Test
    fun g7_aDeliveredOrderIsRatedFromTheHistory() {
        val main = launchToMain()
        placeOrder(main)
        // The order is set to Complete, which lets it be rated.
        State.setOrderStatus(State.orders().single().get("OrderId").asInt, "Complete", "77")
        val form = feedbackForm(main, history(main))
        assertEquals("Submit", form.submitButton.text.toString()) // each part says what it is for
        assertEquals("Your comment on the restaurant", form.restaurantCommentInput.hint.toString())
        form.foodConditionRating.rating = 5f
        form.packagingRating.rating = 4f
        form.customerServiceRating.rating = 4f
        form.restaurantCommentInput.setText("Hot and fresh")
        // This first submit leaves the rider's rating at zero.
        tap(form.submitButton)
        assertTrue("a rating left at zero stars is refused", State.orders().single().get("feedback") == null)
        form.deliveryRiderRating.rating = 2f
        tap(form.submitButton)
        // The second submit, with every rating above zero, records the feedback on the server.
        val sent = until("the feedback on the server") { State.orders().single().getAsJsonObject("feedback") }
        assertEquals("Hot and fresh", sent.getAsJsonObject("RestaurantFeedback").get("Comment").asString)
        // The overall value is compared within 0.01.
        assertEquals(3.0, sent.getAsJsonObject("PrivomexFeedback").get("Overall").asDouble, 0.01)
        val rated = rows(history(main)).getChildAt(0) // the history again: the order shows as rated
        // The rated row hides its rate button and shows the rated mark instead.
        assertEquals(View.GONE, rated.findViewById<View>(R.id.lay_rate_button).visibility)
        assertEquals(View.VISIBLE, rated.findViewById<View>(R.id.lay_rated).visibility)
    }

    @Test
    fun g6_theRestaurantSupportAndRiderAreCalledFromTheOrder() {
        // CALL_PHONE is granted so the app can start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        // The order is set to "On the way" before its details open.
        val detail = detail(launchToMain(), "On the way")
        layout(detail.requireActivity().window.decorView) // on a phone's screen, the two calls can be seen and tapped
        // After the decor's layout, both icons have a height.
        assertTrue(detail.binding!!.icon2.height > 0 && detail.binding!!.icon5.height > 0)
        tap(detail.binding!!.icon5) // support: two numbers, a chooser
        val chooser = ShadowDialog.getLatestDialog()
        val numbers = chooser.findViewById<RecyclerView>(R.id.recyclerView).also { layout(it) }
        assertEquals(2, numbers.adapter!!.itemCount)
        // The second number is chosen, then the call is confirmed in an AlertDialog.
        numbers.getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the call's intent be started before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val call = shadowOf(detail.requireActivity()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CALL, call.action)
        assertEquals("tel:9801000000", call.data.toString())

        tap(detail.binding!!.icon2) // the rider: one number, asked to confirm
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The rider's call starts after the same confirmation, with no chooser.
        assertEquals("tel:9811111111", shadowOf(detail.requireActivity()).nextStartedActivity.data.toString())
    }

    /** G6: the order's chat button opens the support chat (J1) for the signed-in customer. */
    @Test
    fun g6_theOrdersChatButtonOpensTheSupportChat() {
        val detail = detail(launchToMain())
        // The wait is on the chat button's visibility, since it shows only once made visible.
        tap(until("the chat button") { detail.binding!!.secondaryButton.takeIf { it.visibility == android.view.View.VISIBLE } })
        // The chat library's main activity opens from the details screen.
        val chat = next(detail.requireActivity(), com.synevik.library.ui.screens.main.SyneVikMainActivity::class.java)
        until("the chat screen") { chat.supportFragmentManager.fragments.firstOrNull { it is com.synevik.library.ui.screens.chat.chat.HcChatFragment && it.view != null } }
    }

    @Test
    fun g8_theHomePromptToRateTheLastOrderIsPutOff() {
        // The first launch places the order, and the restaurant completes it before the app starts
        // again.
        placeOrder(launchToMain())
        val id = State.orders().single().get("OrderId").asInt
        State.setOrderStatus(id, "Complete", "77")
        launchToMain() // the app opened again: Home asks about the delivered order
        // The prompt is the latest showing SweetAlertDialog whose text starts with "How was".
        val prompt = until("the rating prompt") { (ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.takeIf { it.isShowing && it.contentText?.startsWith("How was") == true } }
        assertEquals("How was your order from Himalayan Pizza?", prompt.contentText)
        // Cancel puts the rating off.
        prompt.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        // Waits until the answer is recorded, then checks that it is "false", the put-off answer.
        until("the answer on the server") { State.orders().single().get("promptAnswered")?.asString }
        assertEquals("false", State.orders().single().get("promptAnswered").asString)
    }

    @Test
    fun g8_rateItOnTheHomePromptLeadsToTheOrdersRateAction() {
        placeOrder(launchToMain())
        State.setOrderStatus(State.orders().single().get("OrderId").asInt, "Complete", "77")
        val main = launchToMain()
        val prompt = until("the rating prompt") { (ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.takeIf { it.isShowing && it.contentText?.startsWith("How was") == true } }
        prompt.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick() // "Rate it": the order history
        backToMain(main, main)
        // The history counts once it holds the one order.
        val list = until("the order history") { main.supportFragmentManager.fragments.filterIsInstance<OrderHistoryFragmentNew>().firstOrNull { it.adapter?.itemCount == 1 } }
        until("the history's list shown") { list.binding!!.recyclerView.takeIf { it.visibility == View.VISIBLE } }
        val form = feedbackForm(main, list)
        // With every rating at 4, the expected overall is 4.0.
        listOf(form.foodConditionRating, form.packagingRating, form.customerServiceRating, form.deliveryRiderRating).forEach { it.rating = 4f }
        tap(form.submitButton)
        assertEquals(4.0, until("the feedback on the server") { State.orders().single().getAsJsonObject("feedback") }.getAsJsonObject("PrivomexFeedback").get("Overall").asDouble, 0.01)
    }
}
