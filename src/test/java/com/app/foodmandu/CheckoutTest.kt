package com.app.foodmandu

import android.view.View
import android.widget.TextView
import com.app.foodmandu.feature.cart.successDialog.SuccessDialogFragmentNew
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.model.Food
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.State

/** F1/F4/F9: a signed-in user checks a basket out and places the order (cash on delivery); G2: its details. */
class CheckoutTest : AppTest() {
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** Signed in, a pizza added from Himalayan Pizza's menu, the basket opened from the cart bar and "Checkout" tapped: the checkout screen, loaded. */
    private fun checkoutScreen(): Pair<CartActivity, CartCheckoutFragment> {
        val main = launchToMain()
        signIn(main)
        val page = openRestaurant(main, "1")
        val pizzas = until("the Pizzas tab") { page.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>().firstOrNull { it.title == "Pizzas" && it.adapter != null } }
        layout(pizzas.binding!!.recyclerView)
        pizzas.binding!!.recyclerView.getChildAt(0).performClick()
        val sheet = until("the add-to-basket dialog") { page.supportFragmentManager.findFragmentByTag("ADD_TO_BASKET") }
        tap(sheet.requireView().findViewById(R.id.addToCart))
        until("the item in the basket") { Food.getAll().takeIf { it.isNotEmpty() } }
        tap(page.binding!!.cartBar.cartBarContainer)
        val basket = next(page, CartActivity::class.java)
        val cart = until("the basket's totals") { (basket.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment?)?.takeIf { !it.cartTotalsList.isNullOrEmpty() } }
        layout(cart.requireView())
        tap(cart.requireView().findViewById(R.id.checkout_button))
        val checkout = until("the checkout screen, loaded") {
            (basket.supportFragmentManager.findFragmentByTag("CartCheckoutFragment") as CartCheckoutFragment?)?.takeIf { it.addresses.isNotEmpty() && !it.cartTotals.isNullOrEmpty() }
        }
        layout(checkout.requireView())
        return basket to checkout
    }

    @Test
    fun aBasketIsCheckedOutAndTheOrderPlaced() {
        val (basket, checkout) = checkoutScreen()
        checkout.binding!!.remarksInput.setText("Extra napkins")
        tap(checkout.binding!!.checkoutButton)
        val summary = until("the order summary") { checkout.childFragmentManager.findFragmentByTag("OrderSummaryBottomSheet") }.requireView()
        tap(summary.findViewById(R.id.yesOption))
        tap(summary.findViewById(R.id.confirmButton))

        val success = until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") as SuccessDialogFragmentNew? }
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
