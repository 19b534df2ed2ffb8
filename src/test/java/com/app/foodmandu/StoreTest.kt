package com.app.foodmandu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ProductListViewHolder
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragment
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.util.progresswheel.ProgressDialog
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import standin.State

/** D3: a store's products filtered from its filter sheet; D4: search within a store; D5: a store's favourites; E1/E2: a store product added, changed, removed; D6's add dialog: "+" and the progress dialog. */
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

    /** D2/D3: the page's top bar shows its back, search, filter and clear controls and the store's name (its logo). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aStoresProductsAreFilteredByTheBrandChosenInTheFilterSheet() {
        val store = openStore(launchToMain())
        until("the filter options") { store.filterOptions }
        val bar = store.binding!!
        until("the store's logo") { layout(store.window.decorView); bar.ivStoreLogo.takeIf { drawn(it) } }
        listOf(bar.ivBack, bar.ivSearch, bar.ivFilter, bar.ivClearFilter).forEach { assertTrue("${it.contentDescription}", drawn(it)) }

        tap(store.binding!!.ivFilter)
        val sheet = until("the filter sheet") { (store.supportFragmentManager.findFragmentByTag("storeFilterBottomSheet") as StoreFilterBottomSheet?)?.binding?.takeIf { it.brandChipGroup.childCount > 0 } }
        val brands = (0 until sheet.brandChipGroup.childCount).map { sheet.brandChipGroup.getChildAt(it) as Chip }
        assertEquals(listOf("DDC", "Himalayan Dairy", "CG Foods"), brands.map { it.text.toString() })
        assertEquals("Clear filters", sheet.clearToggle.text.toString())
        brands[1].performClick()
        val chosen = brands[1].chipBackgroundColor!!.defaultColor
        assertTrue(brands.all { it.currentTextColor != it.chipBackgroundColor!!.defaultColor }) // each label readable on its chip
        assertTrue(brands.filter { it !== brands[1] }.all { it.chipBackgroundColor!!.defaultColor != chosen }) // the chosen one stands out
        tap(sheet.applyButton)

        val shown = until("the filtered products") { store.subCategoryProducts?.filter { it.type == "product" }?.map { it.name }?.takeIf { it.isNotEmpty() && "DDC Milk 1L" !in it } }
        assertEquals(listOf("Yak Cheese 250g"), shown)
        assertEquals("1", store.binding!!.filterCountText.text.toString())

        tap(store.binding!!.ivClearFilter) // the filter cleared: the category's products, unfiltered
        until("the products unfiltered") { store.subCategoryProducts?.filter { it.type == "product" }?.map { it.name }?.takeIf { it == listOf("DDC Milk 1L", "Yak Cheese 250g") } }
    }

    /** C1: the store's promo banner shows; tapped, it opens the category its link names (Snacks). */
    @Test
    fun theStoresPromoBannerOpensTheCategoryItNames() {
        val store = openStore(launchToMain())
        val pager = until("the promo banner") { store.binding!!.vpPromoBanner.takeIf { it.visibility == View.VISIBLE && it.adapter?.itemCount == 1 } }
        val banner = laidOut(pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        tap(banner.findViewById(R.id.promoImage))
        until("the Snacks products") { store.subCategoryProducts?.filter { it.type == "product" }?.map { it.name }?.takeIf { it == listOf("Wai Wai Noodles") } }
        assertEquals("Snacks", store.categories[store.binding!!.tabLayoutCategories.selectedTabPosition]?.category)
    }

    /** D2: a signed-in user's store opens on its first category (after "My Favourites"), its sub-categories named over their products. */
    @Test
    fun aSignedInUsersStoreOpensOnItsFirstCategoryWithNamedSubCategories() {
        val store = signedInStore()
        assertEquals("Dairy", store.categories[store.binding!!.tabLayoutCategories.selectedTabPosition]?.category)
        assertEquals(listOf("Milk", "Cheese"), until("the Dairy products") { store.subCategoryProducts?.takeIf { p -> p.any { it.name == "DDC Milk 1L" } } }.filter { it.type == "subCategory" }.map { it.subCategoryName })
    }

    /** D6's add dialog: "+" shows the new quantity, which is what goes to the basket; no progress dialog stays open. */
    @Test
    fun aRestaurantItemIsAddedTwiceWithPlus() {
        val main = launchToMain()
        signIn(main)
        val page = openRestaurant(main, "1")
        val pizzas = menu(page, "Pizzas")
        laidOut(pizzas.binding!!.recyclerView).getChildAt(0).performClick()
        val dialog = until("the add-to-basket dialog") { page.supportFragmentManager.findFragmentByTag("ADD_TO_BASKET")?.view }

        tap(dialog.findViewById<View>(R.id.cart_increment))
        assertEquals("2", dialog.findViewById<TextView>(R.id.quantityText).text.toString())
        tap(dialog.findViewById<View>(R.id.addToCart))
        assertEquals(2, until("the item in the server's basket") { serverQuantity(101) })
        until("the progress dialog closed") { true.takeIf { ProgressDialog.dialog?.isShowing != true } }
    }

    /** D2/E1: each product row of the store's page offers its add control (its unit shown once, not in place of the control); two added, the server's basket holds them. */
    @Test
    fun productsAreAddedWithTheirRowsOwnControls() {
        val store = signedInStore()
        val list = laidOut(store.binding!!.rvProducts)
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ProductListViewHolder>()
        assertEquals(listOf("1 L", "250 g"), rows.map { it.binding.regularTextView2.text.toString() })
        rows.forEach { row ->
            assertEquals(View.GONE, row.binding.regularTextView4.visibility)
            assertEquals(View.VISIBLE, row.binding.linearLayout.visibility)
            assertTrue(row.binding.linearLayout.height > 0) // laid out where a user can see and tap it
            tap(row.binding.linearLayout)
        }
        until("both in the server's basket") { listOf(serverQuantity(301), serverQuantity(302)).takeIf { it == listOf(1, 1) } }
    }

    /** F9 after a store order: "Back to the main screen" shows Home. */
    @Test
    fun afterAStoreOrderTheMainScreenShowsHome() {
        val main = launchToMain()
        signIn(main)
        val store = openStore(main)
        tap(openFirstProduct(store, "storeAddToCartBottomSheet").second.findViewById(R.id.addToCartButton))
        tap(until("the basket bar") { store.binding!!.layoutCartBar.cartBarContainer.takeIf { it.isShown && it.height > 0 } })
        val (basket, cart) = basketFrom(store)
        val buttons = confirmOrder(basket, checkoutFrom(basket, cart)).binding!!.buttonsBinding!!
        tap(buttons.buttonTwo)
        backToMain(main, basket)
        until("Home") { main.supportFragmentManager.findFragmentById(R.id.main_container) as? com.app.foodmandu.feature.bottomNav.home.HomeFragment }
    }

    /** Signed in, the store's page; its first product's sheet opened by a tap ([tag]: the add sheet, or the edit sheet once in the basket). */
    private fun openFirstProduct(store: StoreDetailRevampActivity, tag: String): Pair<Int, View> {
        val position = store.subCategoryProducts!!.indexOfFirst { it.type == "product" }
        tap(laidOut(store.binding!!.rvProducts).findViewHolderForAdapterPosition(position)!!.itemView)
        return store.subCategoryProducts!![position].productId!! to until("the product's sheet") { store.supportFragmentManager.findFragmentByTag(tag)?.view }
    }

    /** The app's own basket rows of [productId]: (vendor, quantity). */
    private fun localBasket(productId: Int) = com.app.foodmandu.model.Food.getAll().filter { it.foodId == productId }.map { it.restaurantId to it.quantity }

    private fun signedInStore() = launchToMain().let { signIn(it); openStore(it) }

    /** Signed in, the store's first product opened and made a favourite with its sheet's heart (the server keeps it): the store, the product and its sheet. */
    private fun favouriteFirstProduct(): Triple<StoreDetailRevampActivity, Int, View> {
        val store = signedInStore()
        val (product, sheet) = openFirstProduct(store, "storeAddToCartBottomSheet")
        tap(sheet.findViewById(R.id.favouriteIcon))
        until("the favourite at the server") { State.users().first { it["Email"].asString == "asha@example.com" }.getAsJsonArray("favProducts").takeIf { a -> a.any { it.asInt == product } } }
        return Triple(store, product, sheet)
    }

    /** (at phone size: the sheets' controls drawn and labelled, the edit sheet opaque over the page) */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aStoreProductIsAddedWithPlusThenChangedAndRemovedInItsEditSheet() {
        val store = signedInStore()
        val (product, sheet) = openFirstProduct(store, "storeAddToCartBottomSheet")
        assertEquals("1", sheet.findViewById<TextView>(R.id.quantityText).text.toString())
        assertEquals("Add to basket", sheet.findViewById<TextView>(R.id.addToCartButton).text.toString())
        listOf(R.id.decreaseButton, R.id.increaseButton, R.id.dismissButton).forEach { assertTrue(drawn(sheet.findViewById(it))) }
        tap(sheet.findViewById(R.id.increaseButton))
        tap(sheet.findViewById(R.id.addToCartButton))
        assertEquals(2, until("the product in the server's basket") { serverQuantity(product) })
        until("the basket bar shown") { store.binding!!.layoutCartBar.cartBarContainer.takeIf { it.visibility == View.VISIBLE } }
        until("the add sheet closed") { true.takeIf { store.addToCartBottomSheet?.dialog?.isShowing != true } }

        val edit = openFirstProduct(store, "storeEditCartBottomSheet").second
        assertEquals("2", edit.findViewById<TextView>(R.id.quantityText).text.toString())
        assertEquals(listOf("Update", "Remove"), listOf(R.id.updateButton, R.id.removeButton).map { edit.findViewById<TextView>(it).text.toString() })
        assertEquals(255, face(edit).getPixel(edit.width - 1, edit.height / 2) ushr 24) // the sheet's own background, not the page under it
        tap(edit.findViewById(R.id.decreaseButton))
        tap(edit.findViewById(R.id.updateButton))
        until("the new quantity at the server") { serverQuantity(product)?.takeIf { it == 1 } }
        until("one basket row of the product, the store's, added then changed") { localBasket(product).takeIf { it == listOf("3" to 1f) } }

        tap(openFirstProduct(store, "storeEditCartBottomSheet").second.findViewById(R.id.removeButton))
        until("the product gone from the server's basket") { true.takeIf { serverQuantity(product) == null } }
        until("the basket bar hidden") { true.takeIf { store.binding!!.layoutCartBar.cartBarContainer.visibility == View.GONE } }
        until("the progress dialog closed") { true.takeIf { ProgressDialog.dialog?.isShowing != true } }
    }

    /** E1: a product removed in its edit sheet after it left the basket on another device: the server refuses, its message shows, and no progress dialog stays open. */
    @Test
    fun aRemovalTheServerRefusesShowsItsMessage() {
        val store = signedInStore()
        val (product, sheet) = openFirstProduct(store, "storeAddToCartBottomSheet")
        tap(sheet.findViewById(R.id.addToCartButton))
        until("the product in the server's basket") { serverQuantity(product) }
        State.carts().map { it.getAsJsonArray("items") }.forEach { a -> a.firstOrNull { it.asJsonObject["ProductId"].asInt == product }?.let { a.remove(it) } }
        tap(openFirstProduct(store, "storeEditCartBottomSheet").second.findViewById(R.id.removeButton))
        alert("the server's refusal", SweetAlertDialog.ERROR_TYPE)
        until("the progress dialog closed") { true.takeIf { ProgressDialog.dialog?.isShowing != true } }
    }

    @Test
    fun theHeartOnAStoreProductMakesItAFavouriteListedUnderTheStoresFavourites() {
        val (store, product, sheet) = favouriteFirstProduct()

        tap(store.binding!!.ivFavourite)
        val favourites = until("the store's favourites") { store.favouriteProducts?.filter { it.type == "product" }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(product), favourites.map { it.productId })
        assertEquals(View.VISIBLE, store.binding!!.rvFavourites.visibility)
    }

    /** Signed in, the store page's search icon tapped: the store's search screen. */
    private fun storeSearch(store: StoreDetailRevampActivity = signedInStore()): StoreSearchActivity {
        tap(store.binding!!.ivSearch)
        return next(store, StoreSearchActivity::class.java)
    }

    /** D4: typing in the store's search shows the store's matching products as suggestions; a suggestion tapped lists its results, and a result is
     *  added to the basket (the store page's basket bar shows it), then changed and removed in its edit sheet from the results. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aStoreProductIsFoundBySuggestionAddedChangedAndRemovedFromTheResults() {
        val store = signedInStore()
        val search = storeSearch(store)
        search.binding!!.etSearch.setText("milk")
        val suggestions = until("the suggestions") { laidOut(search.binding!!.rvSuggestions).takeIf { it.childCount > 0 } }
        assertEquals("DDC Milk 1L", suggestions.getChildAt(0).findViewById<TextView>(R.id.textView).text.toString())

        tap(suggestions.getChildAt(0).findViewById(R.id.constraintLayout))
        until("the results") { search.products.takeIf { it.isNotEmpty() } }
        assertEquals("1 Results Found for ", search.binding!!.tvResultCount.text.toString())
        layout(search.window.decorView) // a wide hinted box, the count line read in order, a whole card
        with(search.binding!!) { assertTrue(etSearch.width > 540 && etSearch.hint.isNotEmpty() && tvResultCount.right <= tvSearchQuery.left && rvProducts.getChildAt(0).width > 400) }
        tap(laidOut(search.binding!!.rvProducts).getChildAt(0))
        val sheet = until("the product's sheet") { search.supportFragmentManager.findFragmentByTag("storeAddToCArtBottomSheet")?.view }
        assertEquals("DDC Milk 1L", sheet.findViewById<TextView>(R.id.nameText).text.toString())
        tap(sheet.findViewById(R.id.addToCartButton))
        assertEquals(1, until("the product in the server's basket") { serverQuantity(301) })
        assertEquals("1 Item", until("the store page's basket bar") { store.binding!!.layoutCartBar.takeIf { it.cartBarContainer.visibility == View.VISIBLE }?.tvCartItemCount?.text?.toString() })

        tap(laidOut(search.binding!!.rvProducts).getChildAt(0))
        val edit = until("the edit sheet") { search.supportFragmentManager.findFragmentByTag("storeEditCartBottomSheet")?.view }
        assertEquals("1", edit.findViewById<TextView>(R.id.quantityText).text.toString())
        tap(edit.findViewById(R.id.plusButton))
        tap(edit.findViewById(R.id.updateButton))
        until("the new quantity at the server") { serverQuantity(301)?.takeIf { it == 2 } }
        until("the app's basket row, the store's") { localBasket(301).takeIf { it == listOf("3" to 2f) } }

        tap(laidOut(search.binding!!.rvProducts).getChildAt(0))
        tap(until("the edit sheet again") { search.supportFragmentManager.findFragmentByTag("storeEditCartBottomSheet")?.view?.takeIf { it !== edit } }.findViewById(R.id.removeButton))
        until("the product gone from the server's basket") { true.takeIf { serverQuantity(301) == null } }
        until("the store page's basket bar hidden") { true.takeIf { store.binding!!.layoutCartBar.cartBarContainer.visibility == View.GONE } }
    }

    @Test
    fun aStoreSearchWithNoMatchSaysSo() {
        val search = storeSearch()
        search.binding!!.etSearch.setText("pizza")
        search.binding!!.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals("No results found for : \u201Cpizza\u201D", until("the no-results note") { search.binding!!.tvNoResults.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, search.binding!!.llNoResults.visibility)
    }

    /** The Store tab of a signed-in user, from the app's second start: App/Info's store settings come after the first start has built
     *  its bottom bar (nothing rebuilds it when they arrive), so the tab shows from the next start; the tab's page, once its products are listed. */
    private fun storeTab(): Pair<com.app.foodmandu.feature.bottomNav.MainActivity, StoreDetailRevampFragment> {
        assertEquals(5, tabs(launchToMain()).childCount)
        until("the store settings App/Info gave") { com.app.foodmandu.model.StoreConfig.get()?.showStoreMenu }
        val main = launchToMain()
        assertEquals(6, tabs(main).childCount)
        signIn(main)
        tap(tabs(main).getChildAt(1))
        return main to until("the Store tab's products") { main.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? StoreDetailRevampFragment }
            ?.takeIf { it.storeSubCategoryListRevampAdapter.products.orEmpty().any { p -> p.type == "product" } } }
    }

    private fun productNames(store: StoreDetailRevampFragment) = store.storeSubCategoryListRevampAdapter.products.orEmpty().filter { it.type == "product" }.map { it.name }

    /** D2 through the Store tab: the store's categories, hours and products; a product added from its sheet reaches the basket
     *  and the page's basket bar, whose tap opens the store's basket with it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theStoreTabShowsTheStoreAndAProductAddedThereReachesTheBasket() {
        val (main, store) = storeTab()
        val page = store.binding!!
        listOf(page.ivCall, page.ivShare, page.ivReload).forEach { assertTrue("${it.contentDescription}", drawn(it)) }
        assertEquals(3, page.tabLayout.tabCount) // "My Favourites", Dairy, Snacks: it opens on Dairy
        assertEquals("Open 07:00 - 23:00", page.storeOpening.tvOpeningHours.text.toString())
        assertEquals(listOf("DDC Milk 1L", "Yak Cheese 250g"), productNames(store))
        assertEquals(listOf("Milk", "Cheese"), store.storeSubCategoryListRevampAdapter.products.orEmpty().filter { it.type == "subCategory" }.map { it.subCategoryName })

        val list = laidOut(page.rvProducts)
        tap(list.findViewHolderForAdapterPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 1 })!!.itemView)
        val sheet = until("the product's sheet") { main.supportFragmentManager.findFragmentByTag("storeAddToCartBottomSheet")?.view }
        tap(sheet.findViewById(R.id.addToCartButton))
        assertEquals(1, until("the product in the server's basket") { serverQuantity(301) })
        assertEquals("1 Item", until("the page's basket bar") { page.cartBar.takeIf { it.cartBarContainer.visibility == View.VISIBLE }?.tvCartItemCount?.text?.toString() })

        tap(page.cartBar.cartBarContainer)
        val cart = basketFrom(main).second.binding!!.recyclerViewCart
        assertEquals(listOf("DDC Milk 1L"), (0 until cart.childCount).map { cart.getChildAt(it).findViewById<TextView>(R.id.product_name_txt).text.toString() })
    }

    /** D3 on the Store tab: its category sheet's pick lists that category's products (GetStoreProductsV2 with its CategoryId);
     *  its filter icon opens the filter sheet with the store's brands. */
    @Test
    fun theStoreTabsCategorySheetListsThePickedCategoryAndItsFilterIconOpensTheFilterSheet() {
        val (main, store) = storeTab()
        tap(store.binding!!.ivFavourite)
        val sheet = until("the category sheet") { (main.supportFragmentManager.findFragmentByTag("storeFilterCategoryBottomSheet") as com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet?)?.binding?.recyclerView }
        val dairy = (0 until laidOut(sheet).childCount).map { sheet.getChildAt(it).findViewById<TextView>(R.id.textView) }.first { it.text.toString() == "Dairy" }
        tap(dairy)
        assertEquals(listOf("DDC Milk 1L", "Yak Cheese 250g"), until("the Dairy products") { productNames(store).takeIf { "DDC Milk 1L" in it } })

        tap(store.binding!!.ivFilter)
        val filter = until("the filter sheet") { (main.supportFragmentManager.findFragmentByTag("storeFilterBottomSheet") as StoreFilterBottomSheet?)?.binding?.takeIf { it.brandChipGroup.childCount > 0 } }
        assertEquals(listOf("DDC", "Himalayan Dairy", "CG Foods"), (0 until filter.brandChipGroup.childCount).map { (filter.brandChipGroup.getChildAt(it) as Chip).text.toString() })
    }

    /** D2's hours sheet, D3's category and filter sheets and the checkout's rider-tip sheet, open when the screen turns: the framework
     *  builds them again without what their page handed them, and they close instead of stopping the app. */
    @Test
    fun sheetsOpenWhenTheScreenTurnsCloseInsteadOfStoppingTheApp() {
        val screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).also { it.get().setTheme(R.style.Theme_Privomex) }.setup()
        val sheets = listOf(
            com.app.foodmandu.feature.deliveryHours.DeliveryHoursBottomSheetFragment(emptyList()),
            com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet(emptyList()) { _, _ -> },
            StoreFilterBottomSheet(com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse(false, emptyList(), emptyList()), {}, { _, _, _, _ -> }),
            com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment(com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment(), "50"))
        sheets.forEachIndexed { i, sheet -> sheet.show(screen.get().supportFragmentManager, "sheet$i") }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.recreate()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments)
    }

    /** D5/E1: a product from the store page's favourites row, added in its sheet, reaches the basket: the server's, and the app's own row of the store. */
    @Test
    fun aProductFromTheStoresFavouritesRowIsAddedToTheBasket() {
        val (store, product, sheet) = favouriteFirstProduct()
        tap(sheet.findViewById(R.id.dismissButton))

        tap(store.binding!!.ivFavourite)
        val position = until("the favourites row") { store.favouriteProducts?.indexOfFirst { it.type == "product" && it.productId == product }?.takeIf { it >= 0 } }
        tap(laidOut(store.binding!!.rvFavourites).findViewHolderForAdapterPosition(position)!!.itemView)
        val favSheet = until("the product's sheet") { store.supportFragmentManager.findFragmentByTag("storeAddToCartBottomSheet")?.takeIf { it.isVisible && it.view !== sheet }?.view }
        tap(favSheet.findViewById(R.id.addToCartButton))
        assertEquals(1, until("the product in the server's basket") { serverQuantity(product) })
        until("the app's basket row, the store's") { localBasket(product).takeIf { it == listOf("3" to 1f) } }
        assertEquals(View.GONE, store.binding!!.tvErrorMessage.visibility) // no error over the answer that came
        until("the sheet closed") { true.takeIf { store.addToCartBottomSheet?.dialog?.isShowing != true } }
    }
}
