/*
 * Robolectric tests that drive the home screen's list, its toolbar search and the vendor lists
 * behind "See all" and a category row, finding rows through their visible text. The helpers work
 * together: shown measures and lays out a list so its rows exist, texts collects what those rows
 * say, and tap clicks the row that holds a given text. Each test starts the app at its main screen
 * and waits for the home list to hold items before it reads or taps anything, since the rows come
 * from server answers.
 */
package com.app.foodmandu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNew
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import org.robolectric.Shadows.shadowOf
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.util.prefs.Prefs
import org.robolectric.shadows.ShadowDialog
import cn.pedant.SweetAlert.SweetAlertDialog
import standin.StandIn
import standin.State
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity

/** C1, C2: the home page and the vendors of a category or "see more". */
class HomeTest : AppTest() {

    /**
     * Walks the tree depth first and adds the text of each TextView whose own visibility is
     * VISIBLE; the same out list is passed down through the recursion, so texts come back in tree
     * order.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Measures at exactly 1080 wide and the given height, then lays the view out at the origin; a
     * RecyclerView binds rows only during layout, so a taller height such as 6000 makes room for
     * rows that 1920 may leave unbound.
     */
    private fun shown(v: View, height: Int = 1920): View {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, height)
        return v
    }

    /** The row of a list that shows [text], tapped. */
    private fun tap(root: View, text: String) {
        // Takes the first match in depth-first order and compares the whole text, so a label that
        // only contains the text does not match.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The failure message lists every visible text, which shows what the screen held instead.
        var v: View = find(root) ?: throw AssertionError("'$text' not shown in ${texts(root)}")
        // Climbs from the label to the nearest ancestor with a click listener, or stops at the row
        // itself, the view whose parent is the RecyclerView.
        while (!v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
    }

    /**
     * Waits first for the HomeFragment to be attached, then for its list's adapter to hold at
     * least one item, and returns that list laid out.
     */
    private fun homeList(main: MainActivity): RecyclerView {
        val home = until("the home tab") { main.supportFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment? }
        return shown(until("the home list") { home.binding?.recyclerView?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }) as RecyclerView
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun homeShowsTheSectionsOfTheHomeLayoutAndAVendorOpensIt() {
        val main = launchToMain()
        val list = homeList(main)
        val shown = texts(list)
        // The list holds the layout's section titles, its vendors, a category and the See all
        // link.
        assertTrue(shown.containsAll(listOf("Popular near you", "Himalayan Pizza", "Momo Ghar", "What are you craving?", "Pizza", "See all")))
        org.junit.Assert.assertNotNull(main.findViewById<android.widget.ImageView>(R.id.chatButton).drawable) // the way into support chat (J1) has an icon
        // the notice of the app info shows over it
        until("the notice") { ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().firstOrNull { it.contentText == "Free delivery above Rs 1000" } }

        // the search bar opens the search screen
        tap(main.findViewById(R.id.toolbar), "Search restaurants and dishes")
        // The search bar's tap starts HostActivity straight from the main screen, read from the
        // main screen's queue of started intents.
        assertEquals(HostActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        tap(list, "Momo Ghar")
        // The vendor tap passes through another MainActivity, which then starts the vendor screen;
        // the home's second vendor carries the id "2".
        val opened = next(next(main, MainActivity::class.java), VendorTypeCheckerActivity::class.java)
        assertEquals("2", opened.intent.getStringExtra("vendorId"))
    }

    /** C1: an order still running shows in the home's strip of active orders (the app started again); it opens its details (G2). */
    @Test
    fun aRunningOrderShowsOnTheHomeAndOpensItsDetails() {
        // The first launch places an order, and the second starts the app again, so the home loads
        // while that order is still running.
        placeOrder(launchToMain())
        val main = launchToMain()
        val home = until("the home tab") { main.supportFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment? }
        // The strip is looked up by id in the fragment's view and counts only once its adapter
        // holds an item.
        val strip = until("the active orders") { home.view?.findViewById<RecyclerView>(R.id.activeOrdersList)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // A height of 400 is enough to lay out the strip's row.
        tap(shown(strip, 400), "Himalayan Pizza")
        val detail = next(main, OrderHistoryDetailNewActivity::class.java)
        // The details screen receives the id of the one order the server holds, so the tapped row
        // opened that order.
        assertEquals(State.orders().single().get("OrderId").asString, detail.intent.getStringExtra("intent_order_id"))
    }

    /**
     * The vendor list counts as ready when its adapter has items or when its empty text shows, so
     * both a filled answer and an empty one end the wait.
     */
    private fun vendorList(screen: MainActivity): CategoryDetailFragmentNew = until("the vendor list") {
        (screen.supportFragmentManager.fragments.firstOrNull { it is CategoryDetailFragmentNew } as CategoryDetailFragmentNew?)
            ?.takeIf { it.binding?.recyclerView?.adapter?.itemCount != 0 || it.binding?.emptyText?.visibility == View.VISIBLE }
    }

    @Test
    fun seeMoreListsTheLayoutsVendorsAndOneOpensItsVendor() {
        val main = launchToMain()
        // "See all" opens a new MainActivity that hosts the layout's vendors.
        tap(homeList(main), "See all")
        val layoutScreen = next(main, MainActivity::class.java)
        // At 6000 high all three vendor rows are laid out, so their names can be read.
        val vendors = shown(vendorList(layoutScreen).binding!!.recyclerView, 6000)
        assertTrue(texts(vendors).containsAll(listOf("Himalayan Pizza", "Momo Ghar", "PrivoMex Mart")))

        tap(vendors, "PrivoMex Mart")
        // The third vendor carries the id "3".
        assertEquals("3", next(layoutScreen, VendorTypeCheckerActivity::class.java).intent.getStringExtra("vendorId"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aCategoryListsOnlyItsVendors() {
        val main = launchToMain()
        tap(homeList(main), "Momo")
        // A category row passes through two MainActivity starts before the vendor list shows.
        val categoryScreen = next(next(main, MainActivity::class.java), MainActivity::class.java)
        val screen = vendorList(categoryScreen).binding!!
        layout(categoryScreen.window.decorView) // on the phone's screen the list and the sort options have room
        assertTrue(screen.recyclerView.height > 0 && screen.menuTools.labelText1.height > 0)
        assertTrue(drawn(screen.toolbarBinding.backImage) && drawn(screen.toolbarBinding.searchImage)) // its back and search can be seen
        val shown = texts(shown(screen.recyclerView, 6000))
        assertTrue(shown.contains("Momo Ghar"))
        // The list holds the category's own vendor and not one that belongs to another category.
        assertTrue(!shown.contains("Himalayan Pizza"))
    }

    @Test
    fun withoutTheServerTheVendorListSaysItIsEmpty() {
        val main = launchToMain()
        val list = homeList(main)
        // The server stops only after the home list has loaded, so just the vendor list's request
        // goes unanswered.
        StandIn.stop()
        tap(list, "See all")
        val screen = vendorList(next(main, MainActivity::class.java))
        assertEquals(View.VISIBLE, screen.binding!!.emptyText.visibility)
        assertEquals("No restaurants found", screen.binding!!.emptyText.text.toString())
    }

    @Test
    fun inAnotherCityThanLastTimeTheHomeOffersToChangeTheDeliveryLocation() {
        // the last session located the user in Pokhara; the device is now in Kathmandu
        Prefs.putString("PREF_CUR_LOC_LAT", "28.2096")
        // The last known location is kept in Prefs as strings; the launch below reports
        // coordinates in another city, which makes the home ask.
        Prefs.putString("PREF_CUR_LOC_LNG", "83.9856")
        val main = launchAt(27.7152, 85.3123)
        val prompt = until("the city prompt") { ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().firstOrNull { it.contentText == "You are now in Kathmandu. Show restaurants in Kathmandu?" } }
        // Confirming the prompt opens the screen for choosing a delivery location.
        prompt.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        val opened = until("the delivery-location screen") { shadowOf(main).nextStartedActivity }
        assertEquals(PreferredLocationActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun theVendorsOfALayoutSortNearestFirst() {
        val main = launchAt(27.7152, 85.3123) // in Thamel
        tap(homeList(main), "See all")
        val screen = vendorList(next(main, MainActivity::class.java))
        val names = listOf("Himalayan Pizza", "Momo Ghar", "PrivoMex Mart")
        // Keeps only the three vendor names, in the order the list shows them, so any other text
        // in the rows does not matter.
        fun order() = texts(shown(screen.binding!!.recyclerView, 6000)).filter { it in names }
        // Before sorting, the list keeps the layout's own order of first, second, third.
        assertEquals(names, order())

        tap(screen.requireView(), "Nearest first")
        // After "Nearest first" the third vendor moves ahead of the second, measured from the
        // launch point given above.
        until("the list sorted nearest first") { order().takeIf { it == listOf("Himalayan Pizza", "PrivoMex Mart", "Momo Ghar") } }
    }
}
