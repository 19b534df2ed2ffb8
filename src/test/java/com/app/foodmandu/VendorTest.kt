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

        val products = until("the store's products") { store.subCategoryProducts?.takeIf { it.isNotEmpty() }?.map { it.type + ":" + it.name } }
        assertEquals(listOf("subCategory:Milk", "product:DDC Milk 1L", "subCategory:Cheese", "product:Yak Cheese 250g"), products)
        val texts = texts(store.window.decorView)
        assertTrue(texts.any { it.contains("Dairy") } && texts.any { it.contains("Snacks") })
        assertTrue("Delivery Rs 40" in texts)
        assertTrue("Opening time 07:00 23:00" in texts)
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** D7: a vendor's ratings screen (no screen of the app opens it), started by its intent with the vendor's id. */
    @Test
    fun d7_theRatingsScreenShowsTheVendorsRating() {
        launchToMain()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity::class.java).putExtra("selected_restaurant_id", "1")
        val screen = org.robolectric.Robolectric.buildActivity(com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity::class.java, intent).setup().get()
        until("the vendor's ratings") { screen.findViewById<android.widget.TextView>(R.id.message1Text).text.toString().takeIf { it == "Himalayan Pizza" } }
        org.junit.Assert.assertEquals("0 ratings", screen.findViewById<android.widget.TextView>(R.id.message2Text).text.toString())
    }
}
