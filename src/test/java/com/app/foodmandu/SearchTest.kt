/*
 * Exercises the universal search flow. The home toolbar's search bar opens HostActivity, whose
 * SuggestionFragment lists suggestions for text typed into its toolbar field. A picked suggestion,
 * a trending row or a search action then leads to UniversalSearchActivity or to a vendor through
 * VendorTypeCheckerActivity. Visible text is read by walking the view tree with texts() after
 * shown() forces a 1080×1920 layout, so the checks compare the strings actually drawn, in view
 * order. Other tests cover EventBus unregistration on destroy, location-limited suggestions, and
 * the trending items kept in Prefs under ItemJsonData.
 */
package com.app.foodmandu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.suggestion.SuggestionFragment
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** C4: the search screen suggests restaurants, cuisines and dishes as the user types. */
class SearchTest : AppTest() {

    /**
     * Walks depth first and records a visible TextView before its children, so the order follows
     * the hierarchy. Only each view's own flag is checked, so a VISIBLE child inside a GONE parent
     * is still collected.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun shown(v: View): View {
        // An exact 1080×1920 pixel layout at the origin makes a RecyclerView bind its rows for
        // texts() to read; the same view is returned so calls can be chained.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
        return v
    }

    /** The home toolbar's search bar tapped: the search screen it opens. */
    private fun openSearch(main: com.app.foodmandu.feature.bottomNav.MainActivity = launchToMain()): HostActivity {
        var bar = until("the home search bar") { main.findViewById<View>(R.id.toolbar)?.let { t -> findText(t, "Search restaurants and dishes") } }
        // The matching TextView may have no click listener itself, so the walk climbs parents
        // until one does; a non-View parent ends it with a ClassCastException.
        while (!bar.hasOnClickListeners()) bar = bar.parent as View
        tap(bar)
        return next(main, HostActivity::class.java)
    }

    /**
     * Returns the first TextView, depth first, whose whole text equals text exactly, or null when
     * none does.
     */
    private fun findText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun typingShowsTheMatchingSuggestionsAndARestaurantOpensIt() {
        val search = openSearch()
        layout(search.window.decorView)
        // Only the toolbar's etSearch takes input; the search bar binding's own field stays
        // hidden.
        org.junit.Assert.assertFalse(search.binding!!.searchBar.searchField.isShown) // one box: the toolbar's
        // the picked search kind's tab shows its indicator, the other's doesn't
        assertEquals(listOf(HostActivity.searchMode == 0, HostActivity.searchMode == 1), listOf(R.id.searchtype_dish, R.id.searchtype_vendor).map { search.findViewById<View>(it).isShown })
        // The wait ends once the fragment with tag SuggestionFragment exists and its binding
        // exposes the suggestion list.
        val suggestions = until("the suggestion list") {
            (search.supportFragmentManager.findFragmentByTag("SuggestionFragment") as SuggestionFragment?)?.binding?.rvsuggestionRecyclerView
        }
        search.binding!!.toolbar.etSearch.setText("momo")
        until("the suggestions for 'momo'") {
            // Exact equality means both the order and the count of visible texts matter: any extra
            // visible label in a row fails the wait.
            texts(shown(suggestions)).takeIf { it == listOf("Momo Ghar", "Momo", "Buff Steam Momo", "Veg Jhol Momo") }
        }

        search.binding!!.toolbar.etSearch.setText("zzz") // no match: the last term's suggestions go
        // The wait ends when no visible text at all remains in the list.
        until("the suggestions emptied") { texts(shown(suggestions)).takeIf { it.isEmpty() } }
        search.binding!!.toolbar.etSearch.setText("momo")
        // Only containment is required the second time, enough to find the row to click.
        until("the suggestions for 'momo' again") { texts(shown(suggestions)).takeIf { it.contains("Momo Ghar") } }

        var row: View = findText(suggestions, "Momo Ghar")!!
        // Climbs to the row view, the direct child of the RecyclerView, so the click lands where
        // the row's listener sits.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The restaurant opened is vendor "2", passed as a string extra.
        assertEquals("2", next(search, VendorTypeCheckerActivity::class.java).intent.getStringExtra("vendorId"))
    }

    /** The search screen, closed, takes the app's cart and notification events no more. */
    @Test
    fun aClosedSearchScreenLeavesTheEventBus() {
        // A separate screen is built from the opened screen's intent so its lifecycle can be
        // stepped directly through pause, stop and destroy.
        val screen = org.robolectric.Robolectric.buildActivity(HostActivity::class.java, openSearch().intent).setup()
        org.junit.Assert.assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(screen.get()))
        screen.pause().stop().destroy()
        org.junit.Assert.assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(screen.get()))
    }

    /** C4 on a device at Thamel: the suggestions are those of the vendors delivering there, none of Pokhara's. */
    @Test
    fun theSuggestionsAreOfTheVendorsDeliveringWhereTheDeviceIs() {
        // launchAt starts the app at that latitude and longitude, and the single letter typed next
        // matches broadly.
        val search = openSearch(launchAt(27.7152, 85.3123))
        val suggestions = until("the suggestion list") { (search.supportFragmentManager.findFragmentByTag("SuggestionFragment") as SuggestionFragment?)?.binding?.rvsuggestionRecyclerView }
        search.binding!!.toolbar.etSearch.setText("a")
        val shown = until("the suggestions for 'a'") { texts(shown(suggestions)).takeIf { it.contains("Momo Ghar") } }
        // The visible texts are the failure message, so a failure shows what was listed.
        org.junit.Assert.assertFalse(shown.toString(), shown.contains("Lakeside Cafe") || shown.contains("Cappuccino"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theTrendingItemsAreFetchedAndAnItemSearchesForIt() {
        val search = openSearch()
        // The suggestion fragment is read only after the trending items have been saved to Prefs,
        // so its trending list has data to show.
        until("the trending items kept") { com.app.foodmandu.util.prefs.Prefs.getString("ItemJsonData", "")?.takeIf { it.isNotEmpty() } }
        val trending = (search.supportFragmentManager.findFragmentByTag("SuggestionFragment") as SuggestionFragment).binding!!.rvRecyclerView
        // searchMode is assigned on HostActivity before typing, so the text typed next is handled
        // in items mode.
        HostActivity.searchMode = 1 // the items search, as a product search opens it
        search.binding!!.toolbar.etSearch.setText("p")
        val shownTexts = until("the trending sections") { texts(shown(trending)).takeIf { it.contains("Trending dishes") } }
        org.junit.Assert.assertTrue(shownTexts.containsAll(listOf("Trending restaurants", "Momo Ghar")))

        var row: View = findText(trending, "Momo Ghar")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        // The started activity is captured rather than launched, and then built by hand below with
        // the same intent.
        val results = until("the search results screen") { org.robolectric.Shadows.shadowOf(search).nextStartedActivity }
        assertEquals(com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity::class.java.name, results.component?.className)
        assertEquals("Momo Ghar", results.getStringExtra("intent_suggestion_value"))

        // C5: on the results screen, a search for "momo" lists the restaurants with such dishes, and only those
        val screen = org.robolectric.Robolectric.buildActivity(com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity::class.java, results).setup().get()
        val field = screen.binding!!.toolbarBinding.clearableEditText
        field.setText("momo")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val found = until("the results for 'momo'") { texts(shown(screen.restaurantRecycler!!)).takeIf { it.contains("Buff Steam Momo") } }
        org.junit.Assert.assertTrue(found.toString(), found.containsAll(listOf("Momo Ghar", "Veg Jhol Momo")) && !found.contains("Himalayan Pizza")) // each of its dishes
        field.setText("pizza") // typed only: the items are searched once the typing stops
        until("the results for a typed 'pizza'") { texts(shown(screen.restaurantRecycler!!)).takeIf { it.contains("Margherita Pizza") } }
    }

    /** C5: a search that finds no restaurant says so; one that finds a restaurant opens it (D1). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aSearchWithoutResultsShowsTheEmptyStateAndAFoundRestaurantOpensIt() {
        val search = openSearch()
        search.binding!!.toolbar.etSearch.setText("zzz")
        // The search action on the suggestion screen opens the results screen even when nothing
        // matches.
        search.binding!!.toolbar.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val screen = next(search, com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity::class.java)
        // The wait requires the empty message to be visible and non-empty, not merely present.
        until("the empty state") { screen.emptyMessageText?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }

        val field = screen.binding!!.toolbarBinding.clearableEditText
        field.setText("pizza")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val list = screen.vendorRecycler!!
        until("the results for 'pizza'") { texts(shown(list)).takeIf { it.contains("Himalayan Pizza") } }
        layout(screen.window.decorView) // the header under the search field, its switch labelled; no blank banner in a card
        // The title's parent must start at or below the toolbar's bottom edge, so the header never
        // overlaps the search field.
        org.junit.Assert.assertTrue(screen.titleView!!.isShown && (screen.titleView!!.parent as View).top >= screen.binding!!.toolbarBinding.root.bottom)
        assertEquals("Open now", screen.vendorItemSwitch!!.text.toString())
        // The first result row has no banner_image view at all.
        org.junit.Assert.assertNull(list.getChildAt(0).findViewById<View>(R.id.banner_image))
        var row: View = findText(list, "Himalayan Pizza")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        // The restaurant opened from the results is vendor "1".
        assertEquals("1", next(screen, com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity::class.java).intent.getStringExtra("vendorId"))
    }
}
