package com.app.foodmandu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ProductListViewHolder
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.util.progresswheel.ProgressDialog
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import standin.State

/** D3: a store's products filtered from its filter sheet; D6's add dialog: "+" and the progress dialog. */
class StoreTest : AppTest() {
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The quantity of [productId] in the user's basket at the server (null: not in it). */
    private fun serverQuantity(productId: Int): Int? = State.carts().flatMap { it.getAsJsonArray("items") }
        .map { it.asJsonObject }.firstOrNull { it["ProductId"].asInt == productId }?.get("Quantity")?.asInt

    private fun openStore(main: com.app.foodmandu.feature.bottomNav.MainActivity): StoreDetailRevampActivity {
        val store = next(openVendor(main, "3"), StoreDetailRevampActivity::class.java)
        until("the store's products") { store.subCategoryProducts?.takeIf { it.size > 1 } }
        return store
    }

    @Test
    fun aStoresProductsAreFilteredByTheBrandChosenInTheFilterSheet() {
        val store = openStore(launchToMain())
        until("the filter options") { store.filterOptions }

        tap(store.binding!!.ivFilter)
        val sheet = until("the filter sheet") { (store.supportFragmentManager.findFragmentByTag("storeFilterBottomSheet") as StoreFilterBottomSheet?)?.binding?.takeIf { it.brandChipGroup.childCount > 0 } }
        val brands = (0 until sheet.brandChipGroup.childCount).map { sheet.brandChipGroup.getChildAt(it) as Chip }
        assertEquals(listOf("DDC", "Himalayan Dairy", "CG Foods"), brands.map { it.text.toString() })
        brands[1].performClick()
        tap(sheet.applyButton)

        val shown = until("the filtered products") { store.subCategoryProducts?.filter { it.type == "product" }?.map { it.name }?.takeIf { it.isNotEmpty() && "DDC Milk 1L" !in it } }
        assertEquals(listOf("Yak Cheese 250g"), shown)
        assertEquals("1", store.binding!!.filterCountText.text.toString())
    }

    /** D6's add dialog: "+" shows the new quantity, which is what goes to the basket; no progress dialog stays open. */
    @Test
    fun aRestaurantItemIsAddedTwiceWithPlus() {
        val main = launchToMain()
        signIn(main)
        val page = openRestaurant(main, "1")
        val pizzas = until("the Pizzas tab") { page.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>().firstOrNull { it.title == "Pizzas" && it.adapter != null } }
        laidOut(pizzas.binding!!.recyclerView).getChildAt(0).performClick()
        val dialog = until("the add-to-basket dialog") { page.supportFragmentManager.findFragmentByTag("ADD_TO_BASKET")?.view }

        tap(dialog.findViewById<View>(R.id.cart_increment))
        assertEquals("2", dialog.findViewById<TextView>(R.id.quantityText).text.toString())
        tap(dialog.findViewById<View>(R.id.addToCart))
        assertEquals(2, until("the item in the server's basket") { serverQuantity(101) })
        until("the progress dialog closed") { true.takeIf { ProgressDialog.dialog?.isShowing != true } }
    }

}
