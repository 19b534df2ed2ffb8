package com.app.foodmandu

import android.view.View
import android.widget.TextView
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.model.Food
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.State

/** F1/F4/F9: a signed-in user checks a basket out and places the order (cash on delivery); G2: its details. */
class CheckoutTest : AppTest() {
    @Test
    fun aBasketIsCheckedOutAndTheOrderPlaced() {
        val (basket, checkout) = checkoutScreen()
        checkout.binding!!.remarksInput.setText("Extra napkins")
        val success = confirmOrder(basket, checkout)
        val order = State.orders().single()
        val number = order.get("OrderNumber").asString
        assertEquals("#$number", success.requireView().findViewById<TextView>(R.id.boldTextOne).text.toString())
        assertEquals("Himalayan Pizza", order.get("VendorName").asString)
        assertEquals("Cash on delivery", order.get("PaymentMethod").asString)
        assertTrue(order.get("OrderNote").asString.contains("Extra napkins"))
        assertEquals("Margherita Pizza", order.getAsJsonArray("items")[0].asJsonObject.get("Name").asString)
        assertTrue("the basket is emptied", Food.getAll().isEmpty())

        // G2: the order-placed screen's "track" opens the order's details from the server
        tap(success.binding!!.buttonsBinding!!.buttonThree)
        val detail = next(basket, OrderHistoryDetailNewActivity::class.java)
        val shown = until("the order's details") { detail.findViewById<TextView>(R.id.statusText)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Order Pending", shown.text.toString())
        assertEquals(number, detail.findViewById<TextView>(R.id.orderIdText).text.toString())
        assertEquals("Himalayan Pizza", detail.findViewById<TextView>(R.id.restaurantNameText).text.toString())
    }

    @Test
    fun theSummaryAsksWhetherToCallBeforePlacing() {
        val (_, checkout) = checkoutScreen()
        tap(checkout.binding!!.checkoutButton)
        val summary = until("the order summary") { checkout.childFragmentManager.findFragmentByTag("OrderSummaryBottomSheet") }.requireView()
        tap(summary.findViewById(R.id.confirmButton))
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.selectionErrorLayout).visibility)
        assertTrue(State.orders().isEmpty())
    }
}
