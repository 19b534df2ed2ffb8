package com.app.foodmandu

import android.view.View
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** E1: an item added to the basket from a restaurant's menu. */
class BasketTest : AppTest() {
    @Test
    fun aGuestAddingAnItemIsAskedToSignIn() {
        val page = openRestaurant(launchToMain(), "1")
        val pizzas = until("the Pizzas tab") { page.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>().firstOrNull { it.title == "Pizzas" && it.adapter != null } }
        val list = pizzas.binding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()

        val sheet = until("the add-to-basket dialog") { page.supportFragmentManager.findFragmentByTag("ADD_TO_BASKET") as ShoppingCartDialogFragment? }
        val view = sheet.requireView()
        assertEquals("Margherita Pizza", view.findViewById<android.widget.TextView>(R.id.foodNameText).text.toString())
        view.findViewById<View>(R.id.addToCart).performClick()

        val next = until("the login screen") { shadowOf(page).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(true, ShadowToast.shownToastCount() > 0 && ShadowToast.showedToast("Login required"))
    }
}
