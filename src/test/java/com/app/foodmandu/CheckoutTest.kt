/*
 * Drives a signed-in user's checkout through to order placement, one test per path. The paths are
 * the plain cash order, the order-placed screen and its buttons, the call-before-delivery
 * question, vouchers, rider tips and each payment method. Every test starts from checkoutScreen
 * and mostly goes through placeOrder: the summary sheet, "yes", then confirm. It then waits for
 * the "checkout_success_dialog" fragment and reads the one order the server recorded through
 * State.orders(). For gateway payments the started activity's intent is rebuilt into its page
 * activity. The page's WebViewClient is then sent to the return URL, and the page's result is
 * handed back to the basket activity; StandIn.markPaid must run before that return for the order
 * to be placed paid.
 */
package com.app.foodmandu

import android.view.View
import android.widget.TextView
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.model.Food
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.State
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.model.connectips.ConnectIpsMain
import com.app.foodmandu.model.cyberSource.CyberSourceMain
import com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.voucherListBottomSheet.VoucherListBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.webView.paymentView.ConnectIpsPaymentViewActivity
import com.app.foodmandu.mvpArch.feature.webView.paymentView.CyberSourcePaymentViewActivity
import com.app.foodmandu.mvpArch.feature.webView.paymentView.PaymentViewActivity
import com.melderel.checkout.helper.MelderelCheckOut
import com.esewa.payment.EsewaPayment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity

/** F1-F9: a signed-in user checks a basket out (voucher, rider tip, payment method) and places the order; G2: its details. */
class CheckoutTest : AppTest() {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, drawn as on a device
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aBasketIsCheckedOutAndTheOrderPlaced() {
        val (basket, checkout) = checkoutScreen()
        val b = checkout.binding!!
        // Lays out the whole window so the views have sizes. requestRectangleOnScreen then scrolls
        // each one into view, and getGlobalVisibleRect is true only if some part of it ends up on
        // screen.
        layout(basket.window.decorView) // the screen scrolls to each of these, which has a size
        for (v in listOf(b.deliveryTimeText, b.remarksInput, b.totalText, b.checkoutButton)) {
            v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
            assertTrue(v.height > 0 && v.getGlobalVisibleRect(android.graphics.Rect()))
        }
        // Child 0 of the payment list is cash, the preselected method. Its radio's left edge must
        // lie at or right of the label's right edge, so the radio sits after the label.
        val cash = b.paymentRecycler.getChildAt(0) // the payment chosen, its radio checked beside its label
        val radio = cash.findViewById<android.widget.RadioButton>(R.id.selectRadio)
        assertTrue(radio.isChecked && radio.left >= cash.findViewById<View>(R.id.paymentType).right)
        checkout.binding!!.remarksInput.setText("Extra napkins")
        // confirmOrder returns the order-placed fragment, whose title is the server's order number
        // prefixed with "#".
        val success = confirmOrder(basket, checkout)
        val order = State.orders().single()
        val number = order.get("OrderNumber").asString
        assertEquals("#$number", success.requireView().findViewById<TextView>(R.id.boldTextOne).text.toString())
        assertEquals("Himalayan Pizza", order.get("VendorName").asString)
        assertEquals("Cash on delivery", order.get("PaymentMethod").asString)
        assertTrue(order.get("OrderNote").asString.contains("Extra napkins"))
        assertEquals("Margherita Pizza", order.getAsJsonArray("items")[0].asJsonObject.get("Name").asString)
        // Placing the order must clear the locally stored basket items.
        assertTrue("the basket is emptied", Food.getAll().isEmpty())

        // G2: the order-placed screen's "track" opens the order's details from the server
        tap(success.binding!!.buttonsBinding!!.buttonThree)
        // next(basket, …) gives the activity that the basket screen started. Its status text is
        // polled until non-empty because the details arrive from the server after launch.
        val detail = next(basket, OrderHistoryDetailNewActivity::class.java)
        val shown = until("the order's details") { detail.findViewById<TextView>(R.id.statusText)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Order Pending", shown.text.toString())
        assertEquals(number, detail.findViewById<TextView>(R.id.orderIdText).text.toString())
        assertEquals("Himalayan Pizza", detail.findViewById<TextView>(R.id.restaurantNameText).text.toString())
    }

    /** F9: the order-placed screen recommends the other vendors of the city (one opens its page); "to the basket" shows only while another basket is left. */
    @Test
    fun theOrderPlacedScreenOpensARecommendedVendor() {
        val (basket, checkout) = checkoutScreen()
        val success = confirmOrder(basket, checkout)
        // With no other basket left, the "to the basket" button is hidden.
        assertEquals(View.GONE, success.binding!!.buttonsBinding!!.buttonOne.visibility)
        layout(success.binding!!.recommendationList)
        val group = success.binding!!.recommendationList.getChildAt(0)
        assertEquals("More near Himalayan Pizza", group.findViewById<TextView>(R.id.title).text.toString())
        val vendors = group.findViewById<RecyclerView>(R.id.recyclerView)
        // The city's other two vendors are listed, not the one in another city.
        assertEquals(2, vendors.adapter!!.itemCount) // Momo Ghar and PrivoMex Mart, not Pokhara's cafe
        assertEquals("Momo Ghar", vendors.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        tap(vendors.getChildAt(0))
        // Opening a vendor goes through VendorTypeCheckerActivity, which then starts the
        // restaurant page, hence the nested next calls.
        val page = next(next(basket, VendorTypeCheckerActivity::class.java), RestaurantDetailActivityK::class.java)
        assertEquals("Momo Ghar", until("the vendor's page") { page.binding?.titleText?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    /** F9 after a restaurant order placed from the Account tab, another basket left: each button does what it reads. */
    @Test
    fun theOrderPlacedScreensButtonsDoWhatTheyRead() {
        val main = launchToMain()
        signIn(main)
        // Leaves a second basket (vendor "2") so that buttonOne is shown after the order.
        addFromMenu(main, "2", "Momo") // another basket, left for later
        val (basket, checkout) = checkoutScreen(main)
        val buttons = confirmOrder(basket, checkout).binding!!.buttonsBinding!!
        // A button's label is its first child, which must be a TextView.
        fun label(button: android.view.ViewGroup) = (button.getChildAt(0) as TextView).text.toString()
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.main_container)

        assertEquals("Back to the main screen", label(buttons.buttonTwo))
        tap(buttons.buttonTwo)
        backToMain(main, basket)
        // Idles the main looper a further second so any delayed navigation has run before checking
        // that the Account tab is still shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a second on
        assertTrue(shown() is com.app.foodmandu.mvpArch.feature.account.AccountFragment) // as it was
        assertEquals("Go to my other baskets", label(buttons.buttonOne))
        tap(buttons.buttonOne)
        backToMain(main, basket)
        until("the baskets") { shown() as? com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, drawn as on a device
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theSummaryAsksWhetherToCallBeforePlacing() {
        val (_, checkout) = checkoutScreen()
        tap(checkout.binding!!.checkoutButton)
        // The summary is a child fragment of the checkout, found by the tag
        // "OrderSummaryBottomSheet".
        val summary = until("the order summary") { checkout.childFragmentManager.findFragmentByTag("OrderSummaryBottomSheet") }.requireView()
        layout(summary.rootView)
        val question = summary.findViewById<TextView>(R.id.remarksTextView)
        val yes = summary.findViewById<TextView>(R.id.yesOption)
        // The question must end above the top of Yes, i.e. it is drawn before the options.
        assertTrue(question.text.isNotEmpty() && question.bottom <= yes.top) // asked before its Yes and No
        val note = summary.findViewById<android.widget.EditText>(R.id.noteEditText)
        assertTrue(!note.hint.isNullOrEmpty() && note.width == summary.width)
        tap(summary.findViewById(R.id.confirmButton))
        // Confirming with neither Yes nor No chosen shows the error and places no order.
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.selectionErrorLayout).visibility)
        assertTrue(State.orders().isEmpty())
        tap(yes)
        // After tapping Yes, its GradientDrawable background must have a non-zero fill colour.
        assertTrue((yes.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor != 0) // marked
    }

    /** The summary confirmed ("yes, deliver without a call"): the order is validated and its payment started. */
    private fun placeOrder(checkout: CartCheckoutFragment) {
        // Only starts placement: callers wait for the outcome themselves (the success dialog, a
        // message or a gateway page). The checkout screen must be shown with the payment already
        // chosen.
        tap(checkout.binding!!.checkoutButton)
        val summary = until("the order summary") { checkout.childFragmentManager.findFragmentByTag("OrderSummaryBottomSheet") }.requireView()
        tap(summary.findViewById(R.id.yesOption))
        tap(summary.findViewById(R.id.confirmButton))
    }

    /** Taps the payment method with [code] in the checkout's list. */
    private fun pay(checkout: CartCheckoutFragment, code: String) {
        // indexOfFirst gives -1 for an unknown code, and then the view holder lookup returns null
        // and !! throws. The layout comes before the lookup because a holder exists only for
        // laid-out rows.
        val position = checkout.paymentList.indexOfFirst { it?.code == code }
        val list = checkout.binding!!.paymentRecycler
        layout(checkout.requireView())
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        // The tap must make that method's paymentId the checkout's selectedPaymentId.
        assertEquals(checkout.paymentList[position]!!.paymentId, checkout.selectedPaymentId)
    }

    /**
     * The grand total is the last entry of cartTotals.
     */
    private fun grandTotal(checkout: CartCheckoutFragment) = checkout.cartTotals!!.last()!!.formattedValue!!

    /**
     * Only a SweetAlertDialog that is showing counts, so other dialog types or a dismissed one
     * keep the wait going.
     */
    private fun dialogText(): String = until("a message") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.takeIf { it.isShowing } }
        .findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text).text.toString()

    @Test
    fun aVoucherFromTheListLowersTheTotalsAndGoesIntoTheOrder() {
        val (basket, checkout) = checkoutScreen()
        val before = grandTotal(checkout)
        tap(checkout.binding!!.voucherButton)
        val sheet = until("the voucher sheet") { (checkout.childFragmentManager.findFragmentByTag("VoucherListBottomSheet") as VoucherListBottomSheetFragment?)?.takeIf { it.view != null } }
        val list = sheet.binding!!.voucherList.also { layout(it) }
        // The voucher sheet lists the single voucher held for this user.
        assertEquals(1, list.childCount) // WELCOME50, the one voucher in her vault, listed
        tap(list.getChildAt(0)) // tapped, its code goes in the box and is applied
        assertEquals("WELCOME50", sheet.binding!!.codeInput.text.toString())
        // Waits until the totals include a row labelled starting with "Discount". The grand total
        // must then be 50 lower; for example a total of 770.0 becomes 720.0.
        until("the discounted totals") { checkout.cartTotals?.takeIf { t -> t.any { it?.label?.startsWith("Discount") == true } } }
        assertEquals(before - 50, grandTotal(checkout), 0.01)

        placeOrder(checkout)
        until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") }
        assertEquals("WELCOME50", State.orders().single().get("Coupon").asString)
        assertEquals(50.0, State.orders().single().get("Discount").asDouble, 0.01)
    }

    @Test
    fun anInvalidVoucherCodeGetsTheServersError() {
        val (_, checkout) = checkoutScreen()
        tap(checkout.binding!!.voucherButton)
        val sheet = until("the voucher sheet") { (checkout.childFragmentManager.findFragmentByTag("VoucherListBottomSheet") as VoucherListBottomSheetFragment?)?.takeIf { it.view != null } }
        // A code typed by hand is applied with the Apply button, and the server's rejection comes
        // back as the dialog's text.
        sheet.binding!!.codeInput.setText("BOGUS")
        assertEquals("Apply", sheet.binding!!.applyButton.text.toString())
        tap(sheet.binding!!.applyButton)
        assertEquals("The coupon code BOGUS is not valid.", dialogText())
    }

    @Test
    fun theRidersTipGoesIntoTheOrder() {
        val (basket, checkout) = checkoutScreen()
        val totals = checkout.binding!!.totalsRecycler
        layout(checkout.requireView())
        val before = grandTotal(checkout)
        // Picks the first attached totals row holding a tip_amount_text; first() throws if no tip
        // row is laid out.
        val tipRow = (0 until totals.childCount).map { totals.getChildAt(it) }.first { it.findViewById<View>(R.id.tip_amount_text) != null }
        tap(tipRow.findViewById(R.id.tip_amount_text))
        // This sheet is looked up in the basket activity's supportFragmentManager, not in the
        // checkout's child fragments like the other sheets.
        val sheet = until("the rider-tip sheet") { (basket.supportFragmentManager.findFragmentByTag("RiderTipBottomSheet") as RiderTipBottomSheetFragment?)?.takeIf { it.view != null } }
        sheet.binding!!.run {
            assertEquals(listOf("No tip", "Rs. 20", "Rs. 50", "Rs. 100", "Rs. 150"), listOf(rbNoTip, rbRs20, rbRs50, rbRs100, rbRs150).map { it.text.toString() })
            assertEquals("Another amount Add tip", "${etCustomEnterTip.hint} ${btnSubmit.text}")
        }
        tap(sheet.binding!!.llRs50)
        tap(sheet.binding!!.btnSubmit)
        layout(checkout.requireView())
        val shown = (0 until totals.childCount).mapNotNull { totals.getChildAt(it).findViewById<TextView>(R.id.tip_amount_text) }.first()
        assertTrue(shown.text.toString(), shown.text.toString().endsWith("50.00"))
        // The tip adds to the grand total and to the bottom total text; for example a total of
        // 770.0 must become 820.0 and show as 820.00.
        assertEquals(before + 50, grandTotal(checkout), 0.01) // the grand total shown takes the tip in
        assertTrue(checkout.binding!!.totalText.text.toString().endsWith(String.format("%.2f", before + 50)))

        placeOrder(checkout)
        until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") }
        assertEquals(50.0, State.orders().single().get("RiderTip").asDouble, 0.01)
        assertEquals(before + 50, State.orders().single().get("OrderTotal").asDouble, 0.01)
    }

    @Test
    fun aMelderelWalletPaymentPlacesTheOrderWithItsToken() {
        val (basket, checkout) = checkoutScreen()
        // The server is told this token is paid before the wallet hands it to the app, so the
        // order can be validated as paid.
        StandIn.markPaid("melderel-token-1") // the wallet took the payment and gave this token
        MelderelCheckOut.completeNextPaymentForTest(mapOf("token" to "melderel-token-1", "mobile" to "9800000000"))
        pay(checkout, "MELDEREL")
        placeOrder(checkout)
        until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") }
        val order = State.orders().single()
        assertEquals("Melderel wallet", order.get("PaymentMethod").asString)
        assertEquals("Paid", order.get("PaymentStatus").asString)
    }

    @Test
    fun anUnmadeMelderelPaymentPlacesNoOrder() {
        val (basket, checkout) = checkoutScreen()
        com.melderel.utils.Store.setConfig(null)
        pay(checkout, "MELDEREL")
        placeOrder(checkout)
        val config = until("the wallet's checkout") { com.melderel.utils.Store.getConfig() }
        assertTrue("the server's gateway params", config.productId.startsWith("MELDEREL-"))
        // With no completion prepared for the wallet, it answers that the payment was not made; no
        // order and no success screen follow.
        assertEquals("The payment was not made", dialogText()) // the wallet's answer, told to the user
        assertTrue(State.orders().isEmpty())
        assertEquals(null, basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog"))
    }

    /** F6: eSewa's SDK takes the payment: unmade, the user is told and no order placed; made on a second try, the order is placed paid. */
    @Test
    fun anESewaPaymentPlacesTheOrderOnceMade() {
        val (basket, checkout) = checkoutScreen()
        pay(checkout, "ESEWA")
        placeOrder(checkout)
        // The first try has no completion prepared, so eSewa reports the payment unmade.
        assertEquals("The payment was not completed. Your order has not been placed.", dialogText())
        assertTrue(State.orders().isEmpty())

        // The second try completes with this reference, which the server was told is paid, so the
        // same checkout now places the order.
        EsewaPayment.completeNextPaymentForTest("esewa-ref-1")
        StandIn.markPaid("esewa-ref-1") // eSewa confirms its reference to the server
        placeOrder(checkout)
        until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") }
        val order = State.orders().single()
        assertEquals("eSewa", order.get("PaymentMethod").asString)
        assertEquals("Paid", order.get("PaymentStatus").asString)
    }

    /** The gateway page started for the payment chosen: its intent, once the server's config came. */
    private fun gatewayPage(basket: CartActivity): Intent = until("the payment page") { shadowOf(basket).nextStartedActivity?.takeIf { it.component != null } }

    /** The page's WebView going to [url], as the gateway's page sends it there when done. */
    private fun navigate(web: WebView, url: String) {
        // A main-frame GET redirect with no gesture or headers, as a gateway's page would send
        // when it finishes.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // Calls the page's WebViewClient directly, so whatever it does for the return URL runs
        // without loading anything.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)
    }

    /** The page's WebView sent to [url] when done, and the page's answer handed back to the checkout screen. */
    private fun returnFrom(basket: CartActivity, intent: Intent, page: Activity, web: WebView, url: String) {
        // The page must finish on the return URL. Its result code and intent are then delivered to
        // the basket activity as the result for the intent that started the page.
        navigate(web, url)
        assertTrue("the payment page closes", page.isFinishing)
        shadowOf(basket).receiveResult(intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    @Test
    fun aWalletPaidOnItsPagePlacesTheOrderWithTheReference() {
        val (basket, checkout) = checkoutScreen()
        pay(checkout, "FONEPAY")
        placeOrder(checkout)
        // The server's config must have arrived and the page been started; its intent names
        // PaymentViewActivity.
        val intent = gatewayPage(basket)
        assertEquals(PaymentViewActivity::class.java.name, intent.component!!.className)
        // The page is rebuilt from the very intent the basket started, so it reads the same
        // extras.
        val page = Robolectric.buildActivity(PaymentViewActivity::class.java, intent).setup().get()
        val prn = intent.getStringExtra("intent_request_prn")!!
        // The WebView must have loaded the gateway with the request's prn as its query.
        assertEquals(StandIn.baseUrl() + "/standin/gateway?prn=" + prn, shadowOf(page.binding!!.webView).lastLoadedUrl)
        StandIn.markPaid(prn) // paid on the gateway's page
        // The return URL already carries a query, so "&success=true" appends to it.
        returnFrom(basket, intent, page, page.binding!!.webView, intent.getStringExtra("INTENT_RETURN_URL") + "&success=true")
        until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") }
        val order = State.orders().single()
        assertEquals("FonePay", order.get("PaymentMethod").asString)
        assertEquals("Paid", order.get("PaymentStatus").asString)
    }

    @Test
    fun aCardPaymentPlacesTheOrderWithTheReference() {
        val (basket, checkout) = checkoutScreen()
        pay(checkout, "CSNICA")
        placeOrder(checkout)
        val intent = gatewayPage(basket)
        // Card payments pass the request as a serialized CyberSourceMain extra, whose requestUrl
        // must point at the gateway.
        val card = intent.getSerializableExtra("intent_request_obj") as CyberSourceMain
        assertEquals(StandIn.baseUrl() + "/standin/gateway", card.requestUrl)
        val page = Robolectric.buildActivity(CyberSourcePaymentViewActivity::class.java, intent).setup().get()
        StandIn.markPaid(card.prn)
        returnFrom(basket, intent, page, page.binding!!.webView, card.ru + "&success=true")
        until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") }
        assertEquals("Card (NIC Asia)", State.orders().single().get("PaymentMethod").asString)
    }

    @Test
    fun aBankPaymentPlacesTheOrderWithTheReference() {
        val (basket, checkout) = checkoutScreen()
        pay(checkout, "CONNECTIPS")
        placeOrder(checkout)
        val intent = gatewayPage(basket)
        val bank = intent.getSerializableExtra("intent_request_obj") as ConnectIpsMain
        // The bank request's transaction id must equal its prn.
        assertEquals(bank.prn, bank.mainData!!.txnId)
        val page = Robolectric.buildActivity(ConnectIpsPaymentViewActivity::class.java, intent).setup().get()
        StandIn.markPaid(bank.prn)
        returnFrom(basket, intent, page, page.binding!!.webView, bank.ru + "&success=true")
        until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") }
        assertEquals("connectIPS", State.orders().single().get("PaymentMethod").asString)
    }

    @Test
    fun aGatewayPageReturningWithoutSuccessPlacesNoOrder() {
        val (basket, checkout) = checkoutScreen()
        pay(checkout, "IMEPAY")
        placeOrder(checkout)
        val intent = gatewayPage(basket)
        val page = Robolectric.buildActivity(com.app.foodmandu.mvpArch.feature.webView.paymentView.ImePaymentViewActivity::class.java, intent).setup().get()
        // Returning with success=false, and nothing marked paid, must show the not-completed
        // message and record no order.
        returnFrom(basket, intent, page, page.binding!!.webView, intent.getStringExtra("INTENT_RETURN_URL") + "&success=false")
        assertEquals("The payment was not completed. Your order has not been placed.", dialogText())
        assertTrue(State.orders().isEmpty())
    }
}
