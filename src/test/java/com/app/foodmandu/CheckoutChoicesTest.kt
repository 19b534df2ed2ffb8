/*
 * Exercises the checkout screen's choices: item quantity, delivery day and time, delivery address,
 * pickup and a second vendor's basket. Each test opens the screen through the inherited
 * checkoutScreen helper and changes one choice by tapping views. It then checks two things: what
 * the screen shows, and what the server recorded, read back through State.carts() and
 * State.orders(). Most tests end with confirmOrder and expect exactly one order, so single() fails
 * if none or several were recorded. The schedule sheet is found by tag in the checkout fragment's
 * childFragmentManager, so scheduleSheet only works once checkoutScreen has shown that fragment.
 */
package com.app.foodmandu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.cart.deliveryDateAndTimeBottomSheet.DeliveryDateAndTimeBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.State

/** F1: what the checkout screen lets the user choose (the items, the delivery time, the address) */
class CheckoutChoicesTest : AppTest() {
    private fun rows(checkout: CartCheckoutFragment, list: RecyclerView): List<View> {
        layout(checkout.requireView())
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The basket's item rows on the checkout screen. */
    private fun items(checkout: CartCheckoutFragment): List<View> = checkout.binding!!.singleOrderLayout.primaryList.let { list -> layout(list); (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Flattens the items of every cart the server holds; single() throws unless there is exactly
     * one item across all of them, so this also asserts the basket has a single line.
     */
    private fun serverQuantity(): Int = State.carts().flatMap { it.getAsJsonArray("items") }.single().asJsonObject.get("Quantity").asInt

    @Test
    fun theBasketsItemsShowAtCheckoutAndTheirQuantityChanges() {
        val (_, checkout) = checkoutScreen()
        val item = items(checkout).single()
        assertTrue(item.findViewById<TextView>(R.id.product_name_txt).text.toString().contains("Margherita Pizza"))
        assertEquals("1", item.findViewById<TextView>(R.id.quantityValue).text.toString())
        tap(item.findViewById(R.id.increase_quantity_image))
        // The tap changes the quantity on the server first, so that is awaited before the row.
        // items(checkout) is re-read inside the block because the list may rebind and replace its
        // row views.
        until("two pizzas on the server") { serverQuantity().takeIf { it == 2 } }
        val row = until("two pizzas shown") { items(checkout).single().takeIf { it.findViewById<TextView>(R.id.quantityValue).text.toString() == "2" } }
        // A line of two pizzas at 550.00 each gives 1100.00.
        assertTrue(row.findViewById<TextView>(R.id.total_price_txt).text.toString().endsWith("1100.00")) // the line's price
    }

    /** The delivery time tapped on the checkout screen: the date and time sheet it opens, laid out. */
    private fun scheduleSheet(checkout: CartCheckoutFragment): DeliveryDateAndTimeBottomSheetFragment {
        tap(checkout.binding!!.deliveryTimeText)
        // The cast to a nullable type yields null while no such fragment exists, and takeIf waits
        // for its view, which sheet.bind needs.
        val sheet = until("the date and time sheet") { (checkout.childFragmentManager.findFragmentByTag("DeliveryDateAndTimeBottomSheet") as DeliveryDateAndTimeBottomSheetFragment?)?.takeIf { it.view != null } }
        layout(sheet.bind.root)
        return sheet
    }

    @Test
    fun aDeliveryTimePickedInTheScheduleSheetGoesIntoTheOrder() {
        val (basket, checkout) = checkoutScreen()
        val sheet = scheduleSheet(checkout)
        val slot = checkout.availableDates[0].timeSlots!![2] // today's second hour after "as soon as possible"
        sheet.bind.timeList.getChildAt(2).performClick()
        assertEquals(slot.name, (sheet.bind.timeList.getChildAt(2).findViewById<TextView>(R.id.txt_date)).text.toString())
        tap(sheet.bind.confirmButton)
        assertEquals("Today, " + slot.name, checkout.binding!!.deliveryTimeText.text.toString())
        confirmOrder(basket, checkout)
        // The order's DeliveryDateTime only has to contain the slot's value, not equal it.
        assertTrue(State.orders().single().get("DeliveryDateTime").asString.contains(slot.value!!))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, drawn as on a device
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anotherSavedAddressIsPickedAndTheOrderGoesThere() {
        val (basket, checkout) = checkoutScreen()
        val tiles = rows(checkout, checkout.binding!!.cartRecycler)
        // Tapping the last tile opens the add-address sheet; the office tile is then tapped with
        // that sheet shown.
        tap(tiles.last()) // "add address": the sheet asking for a new address
        until("the add-address sheet") { checkout.childFragmentManager.findFragmentByTag("DeliveryAddressBottomSheet") }
        tap(tiles[checkout.addresses.indexOfFirst { it.addressId == 2 }]) // Office
        // The office's row is read again only after selectedAddressId becomes 2, since the rows
        // are rebound when the selection changes.
        until("the totals for the office") { checkout.selectedAddressId.takeIf { it == 2 } }
        val office = rows(checkout, checkout.binding!!.cartRecycler)[checkout.addresses.indexOfFirst { it.addressId == 2 }]
        assertTrue(office.findViewById<android.widget.ImageView>(R.id.checkIcon).let { it.isShown && it.drawable != null }) // marked
        confirmOrder(basket, checkout)
        assertEquals(2, State.orders().single().get("ShippingAddressId").asInt)
        assertEquals("Durbar Marg, Kathmandu", State.orders().single().get("DeliveryAddress").asString)
    }

    @Test
    fun anotherDayPickedInTheScheduleSheetShowsItsOwnTimesAndTheOrderGoesThen() {
        val (basket, checkout) = checkoutScreen()
        val sheet = scheduleSheet(checkout)
        sheet.bind.dateList.getChildAt(1).performClick() // tomorrow
        layout(sheet.bind.root)
        val tomorrow = checkout.availableDates[1].timeSlots!!
        val times = sheet.bind.timeList
        // Compares every attached time row, in order, with tomorrow's slot names, so the sheet
        // must have replaced today's times after the date tap.
        assertEquals(tomorrow.map { it.name }, (0 until times.childCount).map { times.getChildAt(it).findViewById<TextView>(R.id.txt_date).text.toString() })
        times.getChildAt(1).performClick()
        tap(sheet.bind.confirmButton)
        assertEquals("Tomorrow, " + tomorrow[1].name, checkout.binding!!.deliveryTimeText.text.toString())
        confirmOrder(basket, checkout)
        // availableDates[1].value is parsed as an ISO date (yyyy-MM-dd) and rewritten as
        // dd/MM/yyyy, then joined with a space to the slot's value to give the exact expected
        // DeliveryDateTime.
        val day = java.time.LocalDate.parse(checkout.availableDates[1].value).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertEquals(day + " " + tomorrow[1].value, State.orders().single().get("DeliveryDateTime").asString)
    }

    /** Pickup chosen in the basket: the checkout shows no delivery charge, and the order is placed for pickup, without it, for the total shown. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, drawn as on a device
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPickupOrderIsPlacedWithoutTheDeliveryCharge() {
        // The choose block runs on the cart screen before checkout opens. The pickup selector must
        // be marked by its background while the delivery selector's background is cleared.
        val (basket, checkout) = checkoutScreen(choose = { cart ->
            val pickup = cart.requireView().findViewById<android.view.ViewGroup>(R.id.linearLayoutDetails)
            assertEquals("Pickup", (pickup.getChildAt(0) as TextView).text.toString()) // the selector the user taps
            tap(pickup)
            assertTrue(pickup.background?.current != null && cart.binding!!.linearLayoutCart.background?.current == null) // the chosen one marked
        })
        assertEquals("0.00", checkout.cartTotals!!.single { it!!.label == "DELIVERY CHARGE" }!!.value)
        // The last entry of cartTotals is the grand total shown; it is compared below with the
        // order's OrderTotal.
        val shown = checkout.cartTotals!!.last()!!.formattedValue!!.toDouble()
        confirmOrder(basket, checkout)
        val order = State.orders().single()
        assertEquals("PICKUP", order.get("DeliveryType").asString)
        assertEquals(0.0, order.get("DeliveryCharge").asDouble, 0.01)
        // With no delivery charge, tip or voucher, OrderTotal must equal SubTotal.
        assertEquals(order.get("SubTotal").asDouble, order.get("OrderTotal").asDouble, 0.01)
        assertEquals(shown, order.get("OrderTotal").asDouble, 0.01)
    }

    /** A basket the server recommends more for (Momo Ghar's, without its Veg Jhol Momo): its checkout shows the totals and places the order. */
    @Test
    fun aBasketWithARecommendationIsCheckedOut() {
        // Vendor "2" with tab "Momo" gives a different basket from the default one; its first
        // total must read 220.00.
        val (basket, checkout) = checkoutScreen(vendorId = "2", tab = "Momo")
        assertEquals("220.00", checkout.cartTotals!!.first()!!.value)
        confirmOrder(basket, checkout)
        assertEquals("Momo Ghar", State.orders().single().get("VendorName").asString)
    }
}
