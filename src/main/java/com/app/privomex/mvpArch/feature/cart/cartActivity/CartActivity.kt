/*
 * Hosts the cart screen, reading launch extras in onCreate to choose between a general
 * shopping-cart list and one restaurant's cart. With no restaurant id, ShoppingCartFragment is
 * shown; otherwise CartFragment receives a Bundle with the restaurant id, a resolved cart id,
 * unavailable items, the reorder flag and the store value. Back presses branch on which tagged
 * fragments the fragment manager holds. Map-screen activity and permission results are forwarded
 * to the fragment tagged DirectionMapFragment.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartActivity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityCartActivityNewBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment
import com.app.foodmandu.util.extensions.handleInsets

class CartActivity : BaseMvpActivity<CartActivityView, CartActivityPresenter>() {

    private var binding: ActivityCartActivityNewBinding? = null
    private var isCartActionbarCA = false
    private var showMenuExplicitlyCA = false
    /**
     * Empty means no restaurant was given; onCreate resets it to empty once a restaurant cart is
     * opened.
     */
    var cartRestaurantIdCA: String? = ""
    private var selectedCartIdCA: String? = ""
    private var store: String? = ""
    private var unavailableItems: ArrayList<String>? = null
    private var isFromReorder = false

    private var isFromVendorTypeStore = false
    /**
     * Returned under intent_cart_changed_products when back is pressed on a vendor-type-store
     * launch.
     */
    val changedProductIds by lazy { arrayListOf<Int>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartActivityNewBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.handleInsets()
        val cartActivityIntent = intent
        isCartActionbarCA = cartActivityIntent.getBooleanExtra("isCartActionbar", false)
        isFromReorder = cartActivityIntent.getBooleanExtra("is_from_reorder", false)
        selectedCartIdCA = cartActivityIntent.getStringExtra("selected_cart_id")
        store = cartActivityIntent.getStringExtra("STORE")
        // A missing extra yields an empty string, which leads to the shopping-cart list below; an
        // extra present with a null value leaves null, which skips that branch.
        cartRestaurantIdCA =
                if (cartActivityIntent.hasExtra("cartRestaurantId")) {
                    cartActivityIntent.getStringExtra("cartRestaurantId")
                } else ""
        unavailableItems =
                if (cartActivityIntent
                                .hasExtra("unavailableItems")
                ) cartActivityIntent.getStringArrayListExtra("unavailableItems") else ArrayList()
        showMenuExplicitlyCA =
                cartActivityIntent.getBooleanExtra(
                        "SHOW_MENU_EXPLICITLY", false
                )
        isFromVendorTypeStore = cartActivityIntent.getBooleanExtra("is_from_vendor_type_store", false)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar()
        if (isCartActionbarCA) hideActionBar()
        if (cartRestaurantIdCA != null && cartRestaurantIdCA!!.isEmpty()) {
            showFragment(ShoppingCartFragment())
            return
        }
        val selectedRestaurantId = cartRestaurantIdCA
        cartRestaurantIdCA = ""
        if (isCartActionbarCA) hideBadge() else {
            setupToolbar()
            if (showMenuExplicitlyCA) hideActionBar()
        }
        // A reorder uses the passed cart id as text, so a missing one becomes "null"; otherwise a
        // null restaurant id is looked up as "-1" and no match gives -1, so an unknown restaurant
        // yields "-1".
        val tempSelectedCartId: String = if (isFromReorder) selectedCartIdCA.toString() else (ShoppingCart.findByRestaurantId(selectedRestaurantId ?: "-1")?.id ?: -1L).toString()
        val cartFragment = CartFragment()
        cartFragment.arguments = Bundle().apply {
            putString("selected_restaurant_id", selectedRestaurantId)
            putString("selected_cart_id", tempSelectedCartId)
            putStringArrayList("intentKeyUnavailableItems", unavailableItems)
            putBoolean("is_from_reorder", isFromReorder)
            putString("STORE", store)
        }
        showFragment(cartFragment)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        toolbar?.background?.alpha = 0
        toolbar?.setBackgroundColor(Color.WHITE)
        hideToolbarIcon()
        hideCartButton()
    }


    public override fun createPresenter(): CartActivityPresenter {
        return CartActivityPresenter()
    }

    override fun onBackPressed() {
        // With both cart fragments added, back is a plain default pop.
        if (supportFragmentManager.findFragmentByTag("CartFragment") != null && supportFragmentManager.findFragmentByTag("ShoppingCartFragment") != null) {
            super.onBackPressed()
        } else {
            if (supportFragmentManager.findFragmentByTag("DirectionMapFragment") != null) {
                super.onBackPressed()
                // The fragment tagged CartDeliverToFragment must exist or the !! throws; its
                // onResume is called by hand after the map screen is popped.
                supportFragmentManager.findFragmentByTag("CartDeliverToFragment")!!.onResume()
            } else if (supportFragmentManager.backStackEntryCount == 1) {
                super.onBackPressed()
                val backToHome =
                    (supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment?)!!.cartTotalMain == null
                if (backToHome && isCartActionbarCA) hideActionBar() else if (backToHome) hideBadge()
            } else if (isFromVendorTypeStore) {
                // Finishes with RESULT_OK and the changed ids instead of popping the back stack.
                val intent = Intent()
                intent.putIntegerArrayListExtra("intent_cart_changed_products", changedProductIds)
                setResult(RESULT_OK, intent)
                finish()
            }
            else {
                super.onBackPressed()
            }
        }

        // Set after every branch, including the one that finishes the activity.
        sessionExpired = true
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 1 goes only to the map fragment; if it is absent, the result is dropped
            // rather than passed to super.
            1 -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag("DirectionMapFragment")
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The forwarded call returns Unit, so super runs only when no DirectionMapFragment is
        // found.
        val fragment =
            supportFragmentManager.findFragmentByTag("DirectionMapFragment") as DirectionMapFragment?
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
                ?: super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar back goes through onBackPressed so it follows the same fragment branches.
        if (item.itemId == R.id.action_bar_back) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
