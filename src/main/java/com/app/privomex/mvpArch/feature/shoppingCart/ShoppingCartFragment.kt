/*
 * Shows the logged-in user's shopping carts in a swipe-to-refresh list, switching between the list
 * and an empty-state text. Resume, swipe and sync completion all trigger a load through the
 * presenter's ifViewAttached. The view callbacks showCartItems and showEmptyCart then refill the
 * shared cartItems list and ask the host activity to reload its foods. Tapping a cart opens
 * CartActivity for that restaurant.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import app.callbacks.CallbackAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ShoppingCartlistFragmentBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.http.ShoppingCartSyncService
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.shared.adapter.shoppingCart.ShoppingCartAdapterNew
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnShoppingCartSelectedListener
import com.app.foodmandu.util.Util

class ShoppingCartFragment : MasterFragmentNew<ShoppingCartView, ShoppingCartPresenter>(),
    ShoppingCartView, SwipeRefreshLayout.OnRefreshListener,
    OnShoppingCartSelectedListener, ShoppingCartSyncService.ShoppingCartSyncListener {
    /**
     * Set in onCreateView; every view access uses safe calls, so calls made before inflation
     * change nothing on screen.
     */
    var binding: ShoppingCartlistFragmentBinding? = null
    var adapter: ShoppingCartAdapterNew? = null
    /**
     * The same list instance is handed to every adapter, so clearing or refilling it changes what
     * the adapter shows.
     */
    val cartItems = ArrayList<Any?>()
    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    /**
     * Stops the spinner and hides the list. It also clears and notifies the adapter so earlier
     * rows are not left behind.
     */
    override fun showEmptyCart() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        binding?.recyclerView?.visibility = View.GONE
        binding?.textView?.visibility = View.VISIBLE
        cartItems.clear()
        adapter?.notifyDataSetChanged()
        updateParentActivity()
    }

    /**
     * A finished sync goes through the same reload path as a manual swipe.
     */
    override fun onSyncComplete() = onRefresh()

    /**
     * Does nothing for a logged-out user.
     */
    override fun onRefresh() {
        if (Util.isLoggedIn()) {
            hideProgress()
            presenter!!.let { it.ifViewAttached(CallbackAdapter(it, 6)) }
        }
    }

    /**
     * Builds a fresh adapter over cartItems on each call instead of notifying the old one. For
     * example, an empty dataList leaves zero rows and shows the text instead of the list.
     */
    override fun showCartItems(dataList: ArrayList<Any?>) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        cartItems.clear()
        cartItems.addAll(dataList)
        if (dataList.isEmpty()) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.textView?.visibility = View.VISIBLE
        } else {
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.textView?.visibility = View.GONE
        }
        adapter = ShoppingCartAdapterNew(context, cartItems as ArrayList<ShoppingCart?>)
        adapter!!.fragment = this
        binding?.recyclerView?.adapter = adapter!!
        updateParentActivity()
    }

    /**
     * Opens the cart only when a connection is available. It sets the static sessionExpired flag
     * first, and the extras carry the restaurant id and store name.
     */
    override fun onCartItemSelected(restaurantId: String, storeName: String) {
        if (Util.checkInternetConnection(context)) {
            BaseMvpActivity.sessionExpired = true
            startActivity(
                Intent(context, CartActivity::class.java)
                    .putExtra("isCartActionbar", true)
                    .putExtra("cartRestaurantId", restaurantId)
                    .putExtra("STORE", storeName)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
            )
        }
    }

    /**
     * The BaseMvpActivity check runs first and returns, so a host matching both types gets
     * loadFoods only once. Any other host is left alone.
     */
    fun updateParentActivity() {
        val activity = activity
        if (activity is BaseMvpActivity<*, *>) {
            activity.loadFoods()
            return
        }
        if (activity is MainActivity) {
            activity.loadFoods()
        }
    }

    /**
     * The container is not used, so the layout is inflated without a parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            ShoppingCartlistFragmentBinding.inflate(layoutInflater, null)
        return binding!!.root
    }

    /**
     * Clears the cart restaurant id kept by a CartActivity host when this fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        if (activity is CartActivity) {
            (activity as CartActivity).cartRestaurantIdCA = ""
        }
    }

    /**
     * Runs the same load as onRefresh. The badge is hidden on BaseMvpActivity hosts whether or not
     * the user is logged in.
     */
    override fun onResume() {
        super.onResume()
        if (Util.isLoggedIn()) {
            hideProgress()
            presenter!!.let { it.ifViewAttached(CallbackAdapter(it, 6)) }
        }
        if (activity != null && activity is BaseMvpActivity<*, *>) {
            (activity as BaseMvpActivity<*, *>).hideBadge()
        }
    }

    /**
     * The toolbar title is set but the toolbar stays hidden. The adapter is attached over the
     * still-empty cartItems so the list has one before data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.textView?.text = getString(R.string.my_shopping_cart)
        binding?.toolbar?.root?.visibility = View.GONE
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        if (activity is BaseMvpActivity<*, *>) {
            (activity as BaseMvpActivity<*, *>).hideNavIcon()
        }
        adapter = ShoppingCartAdapterNew(context, cartItems as ArrayList<ShoppingCart?>)
        adapter!!.fragment = this
        binding?.recyclerView?.adapter = adapter
    }
}
