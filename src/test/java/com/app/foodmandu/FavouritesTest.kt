package com.app.foodmandu

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.State

/** C6: the user's favourite restaurants (Account -> Favourites), against the stand-in server. */
class FavouritesTest : AppTest() {
    /**
     * first throws if no user has this email. Adding to this array before the screen loads is what
     * gives the user a favourite.
     */
    private fun favourites() = State.users().first { it.get("Email").asString == "asha@example.com" }.getAsJsonArray("favVendors")

    /** Signed in with Himalayan Pizza as a favourite: the favourites screen from the account hub, once it lists it. */
    private fun openFavourites(main: MainActivity): RecyclerView {
        val hub = signIn(main)
        // This runs after sign-in and before the favourites screen opens, so the screen's first
        // load includes it.
        favourites().add(1)
        tap(hub.requireView().findViewById(R.id.ordersRow)) // the hub's row that opens the favourites
        // The fragment's view and list can still be null while the fragment is being created. The
        // safe calls keep the wait going until exactly one row is listed.
        val screen = until("the favourites") { main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().firstOrNull { it.view?.findViewById<RecyclerView>(R.id.favoritesList)?.adapter?.itemCount == 1 } }
        return screen.requireView().findViewById<RecyclerView>(R.id.favoritesList).also { layout(it) }
    }

    /** The heart on a restaurant's page makes it a favourite, which the favourites screen then lists. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aRestaurantHeartedOnItsPageIsListedInTheFavourites() {
        val main = launchToMain()
        val hub = signIn(main)
        val page = openRestaurant(main, "2").also { layout(it.window.decorView) }
        assertTrue(drawn(page.binding!!.ivFavourite)) // the heart can be seen
        tap(page.binding!!.ivFavourite)
        // Exactly one favourite is expected, and it must be the vendor id that was opened ("2").
        until("Momo Ghar a favourite on the server") { favourites().takeIf { it.size() == 1 && it[0].asInt == 2 } }
        tap(hub.requireView().findViewById(R.id.ordersRow))
        val screen = until("the favourites") { main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().firstOrNull { it.view?.findViewById<RecyclerView>(R.id.favoritesList)?.adapter?.itemCount == 1 } }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.favoritesList).also { layout(it) }
        assertEquals("Momo Ghar", list.getChildAt(0).findViewById<TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun theFavouritesListTheUsersFavouriteRestaurants() {
        val list = openFavourites(launchToMain())
        assertEquals("Himalayan Pizza", list.getChildAt(0).findViewById<TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun theHeartRemovesARestaurantFromTheFavourites() {
        val list = openFavourites(launchToMain())
        tap(list.getChildAt(0).findViewById(R.id.favourite_icon))
        // takeIf turns false into null, so until keeps waiting while any favourite remains.
        until("the favourite removed on the server") { favourites().isEmpty.takeIf { it } }
    }
}
