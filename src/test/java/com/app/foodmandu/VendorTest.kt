/*
 * Robolectric tests of the vendor screens reached from the home screen. Each test starts from
 * launchToMain, opens a vendor by id ("1" a restaurant, "3" a store, "99" unknown), drives the UI
 * with tap and layout, and reads back view text and geometry. Some tests also check the server
 * state in standin.State. until is given a label and a block that returns null until it is ready,
 * and it hands back the block's value. Tests that measure widths or line counts run at a fixed
 * phone size with native graphics.
 */
package com.app.foodmandu

import android.content.Intent
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.bottomSheetCategoryList.CategoryListBottomSheet
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.map.RestaurantLocationActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.map.RestaurantLocationFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.menuSearch.RestaurantMenuSearchActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** D1, D6, D7: a vendor opened from the home screen: the vendor checker decides store or restaurant; a restaurant's menu by category, and what its page opens. */
class VendorTest : AppTest() {
    @Test
    fun aRestaurantOpensOnItsMenuOneTabPerCategory() {
        val page = openRestaurant(launchToMain(), "1")

        assertEquals("Himalayan Pizza", page.binding!!.titleText.text.toString())
        val tabs = page.binding!!.viewPager.adapter!!
        // The favourites tab comes first, then the categories in order; each index from 0 to
        // count-1 is mapped to its title.
        assertEquals(listOf("My Favourites", "Pizzas", "Drinks"), (0 until tabs.count).map { tabs.getPageTitle(it).toString() })
        val pizzas = menu(page, "Pizzas")
        // The Pizzas tab holds only its own dishes, in this order.
        assertEquals(listOf("Margherita Pizza", "Chicken Tikka Pizza"), pizzas.displayedItems.map { it.food.name })
        layout(page.window.decorView) // on a phone's screen: the menu's rows take its width, and show them
        assertEquals(page.window.decorView.width, pizzas.binding!!.recyclerView.width)
        // Row 0's texts include the name and the price as the row formats it.
        assertTrue(texts(pizzas.binding!!.recyclerView.getChildAt(0)).containsAll(listOf("Margherita Pizza", "Rs. 550.00")))
    }

    /** D6 at phone size: the grid button of a tab whose category offers a grid (Pizzas) lays its rows out in two columns and back, and hides elsewhere; the page's categories and location icons. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d6_theGridButtonTheCategorySheetAndTheLocationScreen() {
        val page = openRestaurant(launchToMain(), "1")
        val b = page.binding!!
        val list = menu(page, "Pizzas").binding!!.recyclerView
        layout(page.window.decorView)
        // isShown is true only if the button and every ancestor are visible and attached.
        assertTrue(b.fab.isShown && b.fab.drawable is android.graphics.drawable.VectorDrawable) // a drawn icon
        tap(b.fab)
        // The list is laid out again after the tap so that the children's positions reflect the
        // grid.
        layout(page.window.decorView)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // With two dishes, the rows sit at left 0 and at half the list's width. For example, a
        // 1080 px list (360dp at xxhdpi) puts the second row at 540.
        assertEquals(listOf(0, list.width / 2), rows.map { it.left }) // two columns, each item's name and price on one line, whole
        // Only texts set on one line whose first line fits the view's width are kept, so a wrapped
        // or clipped name or price drops out and the next assertion fails. In these rows, the view
        // with id address_text holds the price.
        val whole = rows.flatMap { listOf<TextView>(it.findViewById(R.id.name_text), it.findViewById(R.id.address_text)) }.filter { it.lineCount == 1 && it.layout.getLineWidth(0) <= it.width }
        assertEquals(listOf("Margherita Pizza", "Rs. 550.00", "Chicken Tikka Pizza", "Rs. 720.00"), whole.map { it.text.toString() })
        tap(b.fab)
        // The class is compared exactly rather than with an is check, since GridLayoutManager
        // extends LinearLayoutManager and would also pass such a check.
        assertEquals(androidx.recyclerview.widget.LinearLayoutManager::class.java, list.layoutManager!!.javaClass)
        for ((tab, shown) in listOf(0 to false, 1 to true, 2 to false)) { // My Favourites, Pizzas, Drinks (no grid)
            b.viewPager.currentItem = tab
            // takeIf returns the button only once its visibility matches, so until keeps waiting
            // through the page change.
            until("the button ${if (shown) "shown" else "hidden"} on tab $tab") { b.fab.takeIf { it.isShown == shown } }
        }

        tap(b.categoryImage)
        // The nullable cast and ?.view let until wait, first for the fragment and then for its
        // view.
        val sheet = until("the category sheet") { (page.supportFragmentManager.findFragmentByTag("CategoryListBottomSheet") as CategoryListBottomSheet?)?.view }
        // The list is laid out first so its rows exist as children before their texts are read.
        assertTrue(texts(sheet.findViewById<android.view.View>(R.id.categoryList).also { layout(it) }).containsAll(listOf("Pizzas", "Drinks")))
        // single fails unless exactly one row is named Pizzas.
        val pizzas = sheet.findViewById<android.view.ViewGroup>(R.id.categoryList).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            .single { it.findViewById<TextView>(R.id.appCompatTextView_name).text.toString() == "Pizzas" }
        tap(pizzas.findViewById(R.id.constraintLayout_categoryItem)) // a category picked: its tab shows (from Drinks), and the sheet closes
        // The loop above left tab 2 current, so moving to index 1 shows the pick took effect.
        // true.takeIf yields non-null only when the tab has moved and the sheet is gone.
        until("the Pizzas tab, the sheet closed") { true.takeIf { b.viewPager.currentItem == 1 && page.supportFragmentManager.findFragmentByTag("CategoryListBottomSheet") == null } }

        tap(b.locationImage) // Google Maps draws nothing here; the screen holds the restaurant
        val map = next(page, RestaurantLocationActivity::class.java)
        val shown = until("the map's fragment") { map.supportFragmentManager.fragments.filterIsInstance<RestaurantLocationFragment>().firstOrNull() }
        // The map's fragment receives the restaurant as a Serializable argument under
        // "intent_restaurant_data".
        assertEquals("Himalayan Pizza", (shown.requireArguments().getSerializable("intent_restaurant_data") as Restaurant).name)
    }

    /** D6 at phone size: the page's search within its menu; a result added from there is in the server's basket, and the page's bar counts it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d6_theMenuSearchFindsADishAndAddsItToTheBasket() {
        val main = launchToMain()
        signIn(main)
        val page = openRestaurant(main, "1")
        tap(page.binding!!.searchImage)
        val search = next(page, RestaurantMenuSearchActivity::class.java)
        // Setting the field's text starts the filtering; no button is tapped.
        search.findViewById<TextView>(R.id.clearableEditText).text = "tikka"
        // The first RestaurantMenuFragment whose adapter holds exactly one item is taken, so a
        // list not yet filtered down does not match.
        val results = until("one result") { search.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>().firstOrNull { it.adapter?.itemCount == 1 } }.binding!!.recyclerView
        layout(search.window.decorView)
        assertTrue(texts(results.getChildAt(0)).containsAll(listOf("Chicken Tikka Pizza", "Rs. 720.00")))
        tap(results.getChildAt(0))
        val sheet = until("the add-to-basket sheet") { search.supportFragmentManager.findFragmentByTag("ShoppingCartDialogFragment")?.view }
        assertTrue(sheet.background != null && sheet.findViewById<TextView>(R.id.addToCart).text.toString() == "Add to basket") // over the results, labelled
        tap(sheet.findViewById(R.id.addToCart))
        // The ProductId of every item across all server carts is collected. isNotEmpty keeps until
        // waiting for the add, and the result must be just 102.
        assertEquals(listOf(102), until("the server's basket") { standin.State.carts().flatMap { it.getAsJsonArray("items") }.map { it.asJsonObject.get("ProductId").asInt }.takeIf { it.isNotEmpty() } })
        // The count is read only once the bar's container is shown.
        assertEquals("1 Item", until("the page's bar") { page.binding!!.cartBar.tvCartItemCount.text.toString().takeIf { page.binding!!.cartBar.cartBarContainer.isShown } })
    }

    @Test
    fun aStoreOpensTheStorePageAndAnUnknownVendorIsRefused() {
        val main = launchToMain()

        // openVendor's returned activity's shadow reports the Intent it started, which is null
        // until then.
        val store: Intent = until("the store page") { shadowOf(openVendor(main, "3")).nextStartedActivity }
        assertEquals(StoreDetailRevampActivity::class.java.name, store.component?.className)
        // The vendor id travels as a String extra.
        assertEquals("3", store.getStringExtra("vendorId"))

        openVendor(main, "99")
        // The as? cast keeps until waiting while the latest dialog is absent or of another type.
        val dialog = until("the error dialog") { ShadowDialog.getLatestDialog() as? SweetAlertDialog }
        assertEquals("Restaurant is unavailable", dialog.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text).text.toString())
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.alertType)
    }

    @Test
    fun aStoreOpensOnItsCategoriesAndTheFirstOnesProducts() {
        val store = next(openVendor(launchToMain(), "3"), StoreDetailRevampActivity::class.java)

        // Each entry becomes "type:name", so one list checks both the order and the kind of row.
        val products = until("the store's products") { store.subCategoryProducts?.takeIf { it.isNotEmpty() }?.map { it.type + ":" + (if (it.type == "subCategory") it.subCategoryName else it.name) } } // a header: the name its row shows
        // Each sub-category header is followed by its own products.
        assertEquals(listOf("subCategory:Milk", "product:DDC Milk 1L", "subCategory:Cheese", "product:Yak Cheese 250g"), products)
        val texts = texts(store.window.decorView)
        // contains lets a tab label with text around the category name also pass.
        assertTrue(texts.any { it.contains("Dairy") } && texts.any { it.contains("Snacks") })
        assertTrue("Delivery Rs 40" in texts)
        assertTrue("Opening hours: 07:00 - 23:00" in texts)
    }

    /**
     * Collects text depth-first in child order. Buttons and edit fields count, as they are
     * TextViews. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** D7: a vendor's ratings screen, opened from the restaurant page's "Ratings and reviews": an order of the vendor's, rated from the order history, is among its reviews. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d7_theRatingsScreenShowsTheReviewsOfTheVendorsRatedOrders() {
        val main = launchToMain()
        placeOrder(main)
        // The single order is set to "Complete", the state in which history offers the feedback
        // form.
        standin.State.setOrderStatus(standin.State.orders().single().get("OrderId").asInt, "Complete", "77")
        val form = feedbackForm(main, history(main))
        // All four ratings are set to 4 stars.
        listOf(form.foodConditionRating, form.packagingRating, form.customerServiceRating, form.deliveryRiderRating).forEach { it.rating = 4f }
        form.restaurantCommentInput.setText("Hot and fresh")
        tap(form.submitButton)
        // Waits until the server's order carries a feedback object.
        until("the feedback on the server") { standin.State.orders().single().getAsJsonObject("feedback") }

        val page = openRestaurant(main, "1")
        tap(page.binding!!.ratingText)
        val screen = next(page, DormeNixActivity::class.java)
        // The text is empty until the ratings load; one rated order gives "1 ratings".
        assertEquals("1 ratings", until("the vendor's ratings") { screen.findViewById<TextView>(R.id.message2Text).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Himalayan Pizza", screen.findViewById<TextView>(R.id.message1Text).text.toString())
        // The layout is redone on each try, since the list has no child 0 until its rows are laid
        // out.
        val review = until("the review") { screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).also { layout(screen.window.decorView) }.getChildAt(0) }
        assertEquals(screen.window.decorView.width, review.width) // on a phone's screen, the review reads whole
        // The reviewer's name is in the view with id vendor_rating_checkout_cuisine_name, and the
        // comment is in vendor_rating_vendor_name.
        assertEquals("Asha Gurung", review.findViewById<TextView>(R.id.vendor_rating_checkout_cuisine_name).text.toString())
        assertEquals("Hot and fresh", review.findViewById<TextView>(R.id.vendor_rating_vendor_name).text.toString())
    }
}
