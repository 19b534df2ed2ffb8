package com.app.foodmandu

import android.content.Intent
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D1, D6: a vendor opened from the home screen: the vendor checker decides store or restaurant; a restaurant's menu by category. */
class VendorTest : AppTest() {
    @Test
    fun aRestaurantOpensOnItsMenuOneTabPerCategory() {
        val page = openRestaurant(launchToMain(), "1")

        assertEquals("Himalayan Pizza", page.binding!!.titleText.text.toString())
        val tabs = page.binding!!.viewPager.adapter!!
        assertEquals(listOf("My Favourites", "Pizzas", "Drinks"), (0 until tabs.count).map { tabs.getPageTitle(it).toString() })
        val pizzas = until("the Pizzas tab") { page.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>().firstOrNull { it.title == "Pizzas" && it.adapter != null } }
        assertEquals(listOf("Margherita Pizza", "Chicken Tikka Pizza"), pizzas.displayedItems.map { it.food.name })
        layout(page.window.decorView) // on a phone's screen: the menu's rows take its width, and show them
        assertEquals(page.window.decorView.width, pizzas.binding!!.recyclerView.width)
        assertTrue(texts(pizzas.binding!!.recyclerView.getChildAt(0)).containsAll(listOf("Margherita Pizza", "Rs. 550.00")))
    }

    @Test
    fun aStoreOpensTheStorePageAndAnUnknownVendorIsRefused() {
        val main = launchToMain()

        val store: Intent = until("the store page") { shadowOf(openVendor(main, "3")).nextStartedActivity }
        assertEquals(StoreDetailRevampActivity::class.java.name, store.component?.className)
        assertEquals("3", store.getStringExtra("vendorId"))

        openVendor(main, "99")
        val dialog = until("the error dialog") { ShadowDialog.getLatestDialog() as? SweetAlertDialog }
        assertEquals("Restaurant is unavailable", dialog.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text).text.toString())
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.alertType)
    }

    @Test
    fun aStoreOpensOnItsCategoriesAndTheFirstOnesProducts() {
        val store = next(openVendor(launchToMain(), "3"), StoreDetailRevampActivity::class.java)

        val products = until("the store's products") { store.subCategoryProducts?.takeIf { it.isNotEmpty() }?.map { it.type + ":" + (if (it.type == "subCategory") it.subCategoryName else it.name) } } // a header: the name its row shows
        assertEquals(listOf("subCategory:Milk", "product:DDC Milk 1L", "subCategory:Cheese", "product:Yak Cheese 250g"), products)
        val texts = texts(store.window.decorView)
        assertTrue(texts.any { it.contains("Dairy") } && texts.any { it.contains("Snacks") })
        assertTrue("Delivery Rs 40" in texts)
        assertTrue("Opening hours: 07:00 - 23:00" in texts)
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** D7: a vendor's ratings screen (no screen of the app opens it), started by its intent with the vendor's id: an order of the vendor's, rated from the order history, is among its reviews. */
    @Test
    fun d7_theRatingsScreenShowsTheReviewsOfTheVendorsRatedOrders() {
        val main = launchToMain()
        placeOrder(main)
        standin.State.setOrderStatus(standin.State.orders().single().get("OrderId").asInt, "Complete", "77")
        val form = feedbackForm(main, history(main))
        listOf(form.foodConditionRating, form.packagingRating, form.customerServiceRating, form.deliveryRiderRating).forEach { it.rating = 4f }
        form.restaurantCommentInput.setText("Hot and fresh")
        tap(form.submitButton)
        until("the feedback on the server") { standin.State.orders().single().getAsJsonObject("feedback") }

        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity::class.java).putExtra("selected_restaurant_id", "1")
        val screen = org.robolectric.Robolectric.buildActivity(com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity::class.java, intent).setup().get()
        assertEquals("1 ratings", until("the vendor's ratings") { screen.findViewById<TextView>(R.id.message2Text).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Himalayan Pizza", screen.findViewById<TextView>(R.id.message1Text).text.toString())
        val review = until("the review") { screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).also { layout(it) }.getChildAt(0) }
        assertEquals("Asha Gurung", review.findViewById<TextView>(R.id.vendor_rating_checkout_cuisine_name).text.toString())
        assertEquals("Hot and fresh", review.findViewById<TextView>(R.id.vendor_rating_vendor_name).text.toString())
    }
}
