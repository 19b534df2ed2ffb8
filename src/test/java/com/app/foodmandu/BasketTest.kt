package com.app.foodmandu

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import org.robolectric.shadows.ShadowDialog
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogFragment
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** E1, E3, E4: an item added to the basket from a restaurant's menu or a store's page; the baskets. */
class BasketTest : AppTest() {
    /** Opens Himalayan Pizza's menu and taps "add to basket" on its first pizza, Margherita. */
    private fun addMargherita(main: MainActivity): RestaurantDetailActivityK {
        val page = openRestaurant(main, "1")
        val pizzas = menu(page, "Pizzas")
        val list = pizzas.binding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()

        val sheet = until("the add-to-basket dialog") { page.supportFragmentManager.findFragmentByTag("ADD_TO_BASKET") as ShoppingCartDialogFragment? }
        val view = sheet.requireView()
        assertEquals("Margherita Pizza", view.findViewById<android.widget.TextView>(R.id.foodNameText).text.toString())
        view.findViewById<View>(R.id.addToCart).performClick()
        return page
    }

    @Test
    fun aGuestAddingAnItemIsAskedToSignIn() {
        val page = addMargherita(launchToMain())

        val next = until("the login screen") { shadowOf(page).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(true, ShadowToast.shownToastCount() > 0 && ShadowToast.showedToast("Login required"))
    }

    @Test
    fun aGuestAddingAStoreProductIsAskedToSignIn() {
        val store = next(openVendor(launchToMain(), "3"), StoreDetailRevampActivity::class.java)
        val list = until("the store's products") { store.binding!!.rvProducts.takeIf { (store.subCategoryProducts?.size ?: 0) > 1 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick() // the first product, under its sub-category

        val sheet = until("the product's sheet") { store.supportFragmentManager.findFragmentByTag("storeAddToCartBottomSheet")?.view }
        assertEquals("DDC Milk 1L", sheet.findViewById<TextView>(R.id.nameText).text.toString())
        sheet.findViewById<View>(R.id.addToCartButton).performClick()

        val prompt = until("the login prompt") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Login to order", prompt.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    /** E3 and E4: a signed-in user's baskets are listed on the Cart tab, one opens with the totals the server sums, and is cleared; the other stays listed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, drawn as on a device
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aBasketIsListedReviewedWithTheServersTotalsAndCleared() {
        val main = launchToMain()
        signIn(main)
        val page = addMargherita(main)
        until("the menu page taking touches again") { page.takeIf { it.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 } }
        addFromMenu(main, "2", "Momo")
        until("the basket badge") { ShoppingCart.getTotalCarts().takeIf { it > 1 } }

        tabs(main).getChildAt(2).performClick()
        val baskets = until("the basket list") { main.supportFragmentManager.fragments.filterIsInstance<ShoppingCartFragment>().firstOrNull { (it.adapter?.itemCount ?: 0) > 1 } }
        baskets.onCartItemSelected("1", "")
        val review = next(main, CartActivity::class.java)
        val cart = until("the basket's totals") { review.supportFragmentManager.fragments.filterIsInstance<CartFragment>().firstOrNull { it.subTotals.isNotEmpty() } }
        assertEquals(550.0, cart.subTotals.first()!!.value!!.toDouble(), 0.01) // the server's sub total of one Margherita
        val subTotalRow = cart.binding!!.recyclerViewDetails.also { layout(it) }.getChildAt(0) // the totals rows read their label and amount
        assertEquals("Sub Total", subTotalRow.findViewById<TextView>(R.id.total_amount_text).text.toString())
        assertTrue(subTotalRow.findViewById<TextView>(R.id.total_label_text).text.endsWith("550.00"))
        val item = cart.binding!!.recyclerViewCart.also { layout(it) }.getChildAt(0) // its - and + drawn
        assertTrue(listOf(R.id.minus_quantity_image, R.id.increase_quantity_image).all { item.findViewById<android.widget.ImageView>(it).drawable != null })
        layout(review.window.decorView) // its toolbar's back and clear controls drawn
        assertTrue(cart.binding!!.cartToolbarId.let { drawn(it.leftIcon) && drawn(it.rightIcon) })

        val swiped = baskets.binding!!.recyclerView.also { layout(it) }.findViewHolderForAdapterPosition(0)!! // Himalayan Pizza's, swiped away
        com.app.foodmandu.feature.cart.util.SimpleItemTouchHelperCallback(baskets.adapter!!, main).onSwiped(swiped, androidx.recyclerview.widget.ItemTouchHelper.START)
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        until("one basket left") { standin.State.carts().takeIf { it.size == 1 } }
        val row = until("the basket left, listed") { baskets.binding!!.recyclerView.also { layout(it) }.getChildAt(0)?.findViewById<TextView>(R.id.item_name)?.takeIf { baskets.adapter!!.itemCount == 1 } }
        assertEquals("Momo Ghar", row.text.toString())
        assertEquals(1, ShoppingCart.getTotalCarts())
    }

    /** E2: an item in the basket, tapped again on the menu, opens the edit dialog: its quantity raised and saved, then the item removed; the server's basket and the cart bar follow. */
    @Test
    fun e2_anItemsQuantityIsChangedThenItIsRemoved() {
        val main = launchToMain()
        signIn(main)
        val page = addMargherita(main)
        val items = { standin.State.carts().firstOrNull()?.getAsJsonArray("items") }
        until("the item in the basket") { items()?.takeIf { it.size() == 1 } }
        val pizzas = page.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>().first { it.title == "Pizzas" }
        val edit = {
            tap(pizzas.binding!!.recyclerView.also { layout(it) }.getChildAt(0))
            until("the edit dialog") { (page.supportFragmentManager.findFragmentByTag("UPDATE_BASKET") as EditShoppingCartDialogFragment?)?.binding }
        }

        edit().let { tap(it.plusImage); tap(it.updateItemImage) }
        until("the new quantity on the server") { items()?.singleOrNull()?.asJsonObject?.takeIf { it.get("Quantity").asInt == 2 } }
        val bar = page.binding!!.cartBar
        assertEquals("2 Items Rs. 1100.00", until("the cart bar") { "${bar.tvCartItemCount.text} ${bar.tvCartAmount.text}".takeIf { it.startsWith("2") } })

        val dialog = edit()
        assertEquals("2", dialog.quantityText.text.toString())
        assertEquals("Rs. 550.00", dialog.priceText.text.toString()) // a pizza's price, not the line's divided again
        tap(dialog.removeFromCartButton)
        until("the item gone from the server") { items()?.takeIf { it.size() == 0 } ?: standin.State.carts().takeIf { it.isEmpty() } }
        assertEquals("0 Item Rs. 0.00", until("the cart bar emptied") { "${bar.tvCartItemCount.text} ${bar.tvCartAmount.text}".takeIf { it.startsWith("0") } })
    }

    /** E4: a basket the server has recommendations for (its answer to the totals) opens the recommendations dialog over the basket, for the server's cart and the items in it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun e4_aBasketWithRecommendationsOpensTheRecommendationsDialog() {
        val main = launchToMain()
        signIn(main)
        val page = addFromMenu(main, "2", "Momo")
        val cartId = until("the basket on the server") { standin.State.carts().firstOrNull()?.get("ShoppingCartId")?.asInt }
        tap(page.binding!!.cartBar.cartBarContainer)
        val basket = next(page, CartActivity::class.java)

        val dialog = until("the recommendations dialog") { basket.supportFragmentManager.findFragmentByTag("BASKET_DIALOG_FRAGMENT") as com.app.foodmandu.feature.cart.recommendationDialog.RecommendationsBasketDialogFragment? }
        assertEquals(cartId, dialog.shoppingCartId)
        assertEquals(listOf(201), dialog.cartProductIds)
        val cart = basket.supportFragmentManager.findFragmentByTag("CartFragment")!!.requireView()
        assertEquals("Add more from Momo Ghar", cart.findViewById<TextView>(R.id.textViewAddOn).text.toString())

        // the recommended product's + puts one in the basket, which lists it
        val row = dialog.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.productsList).also { layout(it) }.getChildAt(0)
        assertEquals("Veg Jhol Momo", row.findViewById<TextView>(R.id.nameText).text.toString())
        assertTrue(drawn(row.findViewById(R.id.minusImage)) && drawn(row.findViewById(R.id.plusImage)))
        tap(row.findViewById(R.id.plusImage))
        until("the product in the server's basket") { standin.State.carts().single().getAsJsonArray("items").map { it.asJsonObject.get("ProductId").asInt }.takeIf { 202 in it } }
        until("the product in the basket's list") { (basket.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment).foodList?.takeIf { l -> l.any { it.foodId == 202 } } }
    }

    /** E4: a basket under the vendor's minimum order (one Lemon Soda, Rs 120, at Himalayan Pizza's Rs 300) is not checked out; the warning names the minimum. */
    @Test
    fun aBasketUnderTheMinimumOrderIsNotCheckedOut() {
        val (basket, cart) = basketScreen(launchToMain(), "Drinks")
        tap(cart.requireView().findViewById(R.id.checkout_button))

        assertEquals("Please add items worth at least Rs. 300.00 to order.", alert("the minimum-order warning", SweetAlertDialog.WARNING_TYPE).contentText)
        assertEquals(null, basket.supportFragmentManager.findFragmentByTag("CartCheckoutFragment"))
    }
}
