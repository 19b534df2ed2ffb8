/*
 * Lets a user search one vendor's products, with suggestions while typing, paged results in a
 * two-column grid, and bottom sheets to add, edit, remove or favourite an item. A keyword from the
 * launching intent or the search box goes through searchProducts to the presenter, which answers
 * through showStores for suggestions and showSearchResults for result pages. When
 * showFoodItemDetails receives a product, it builds the shared food and cartSaveHelper and opens a
 * sheet. The sheet's actions go back through addToCart, updateCartItem or updateFavourite to the
 * presenter. Later callbacks such as showNoSearchResults and showError read those shared fields,
 * so showFoodItemDetails must have run before them.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import runnables.CaptionImageRunnable

import app.shoppingcart.PresenterViewAction

import app.callbacks4.RequestDispatcher

import app.callbacks6.ActionInvoker
import app.callbacks6.ServiceProvider

import app.callbacks7.StoreSearchDismissCallback
import app.callbacks7.StoreSearchFavouriteCallback
import app.callbacks7.StoreSearchQueryCallback

import app.callback.ReactiveTaskDispatcher

import app.callbacks2.ViewActionRunnable

import app.shoppingcart.dialog.AccountResultTask

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.storeAutoSuggest.StoreAutoSuggestItem
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.foodmandu.R
import com.app.foodmandu.Log.Logger
import com.app.foodmandu.databinding.ActivityStoreSearchBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.cart.util.CartSaveHelper
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.event.FavouriteEvent
import com.app.foodmandu.model.listener.CartSaveListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.adapter.productListAdapter.StoreProductListAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.storeAutoSuggestAdapter.StoreAutoSuggestAdapter
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.EndlessRecyclerViewScrollListener
import com.app.foodmandu.util.customView.HorizontalDividerItemDecoration
import com.app.foodmandu.util.customView.TwoSpanGridSpacingItemDecoration
import com.app.foodmandu.util.extensions.loadRootInsets
import com.app.foodmandu.util.extensions.tapWithDebounce

import app.helpers.ViewHelper

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StoreSearchActivity : BaseMvpActivity<StoreSearchView, StoreSearchPresenter>(), StoreSearchView,
    CartSaveListener {

    var searchKeyword: String? = null
    /**
     * Quantity from the last addToCart call; showNoSearchResults later passes it to
     * cartSaveHelper.saveCart.
     */
    var pendingQuantity: String? = null
    /**
     * Created in onCreate but attached to rvProducts only in showSearchResults, once results are
     * on screen.
     */
    var endlessScrollCallback: EndlessRecyclerViewCallback? = null
    var resultCount: Int = 0
    /**
     * When true, showSearchResults appends the next page to products instead of clearing the list
     * first.
     */
    var loadingMore = false
    var pendingTask: CaptionImageRunnable? = null
    var hasSearched = false
    var binding: ActivityStoreSearchBinding? = null
    var productAdapter: StoreProductListAdapter? = null
    var autoSuggestAdapter: StoreAutoSuggestAdapter? = null
    lateinit var gridLayoutManager: GridLayoutManager
    var vendorId: String? = null
    var addToCartSheet: StoreAddToCartBottomSheet? = null
    var editCartSheet: StoreEditCartBottomSheet? = null
    var food: Food? = null
    var cartSaveHelper: CartSaveHelper? = null
    val products = ArrayList<StoreProductsItem>()
    val suggestions = ArrayList<StoreAutoSuggestItem?>()
    val emptyText: String = ""
    var restaurant: Restaurant? = Restaurant()
    /**
     * Page requested by searchProducts; starts at 1 and onLoadMore raises it by one per call, so
     * the second load asks for page 2 with pageSize 20.
     */
    var pageNumber: Int? = 1
    val pageSize: Int? = 20
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    var autoAddToCart: Boolean? = false

    override fun createPresenter(): StoreSearchPresenter {
        return StoreSearchPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoreSearchBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.rootView)
        binding?.rootView?.loadRootInsets()

        vendorId = intent.getStringExtra("vendorId")
        // When the extra is absent the cast yields null, so restaurant (and every vendorId later
        // read from it in updateFavourite) becomes null.
        restaurant = intent?.getSerializableExtra("intent_restaurant_data") as Restaurant?
        searchKeyword = intent.getStringExtra("keyword")

        (binding?.ivSearch).tapWithDebounce(StoreSearchActivityInitSearchClosure(this))

        (binding?.btnCancel).tapWithDebounce(StoreSearchActivityInitSearchClosure2(this))

        // All three search triggers use the same closure type with different captured views; their
        // behaviour lives in those closures.
        binding?.etSearch?.setOnEditorActionListener(StoreSearchActivityInitSearchClosure3(this))

        gridLayoutManager = GridLayoutManager(this, 2)
        // Falls back to zero spacing if resources are unavailable.
        val spacing = resources?.getDimensionPixelSize(R.dimen._4sdp) ?: 0
        val gridSpacingItemDecoration = TwoSpanGridSpacingItemDecoration(spacing)
        binding?.rvProducts?.addItemDecoration(gridSpacingItemDecoration)

        binding?.rvProducts?.layoutManager = gridLayoutManager

        // The adapter holds the products list itself, so later clear/addAll calls followed by
        // notifyDataSetChanged are how the grid is refreshed.
        productAdapter = StoreProductListAdapter(
            products,
            "StoreSearchFragment",
            StoreSearchQueryCallback(this, 0),
            { quantity: Int, item: StoreProductsItem, _: Int -> ActionInvoker(this, 2)(item.productId, quantity.toString(), item) },
            StoreSearchFavouriteCallback(this, 2),
            ServiceProvider(1) as () -> Unit
        )

        binding?.rvProducts?.adapter = productAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        binding?.rvSuggestions?.layoutManager = linearLayoutManager
        binding?.rvSuggestions?.addItemDecoration(HorizontalDividerItemDecoration(this))
        autoSuggestAdapter = StoreAutoSuggestAdapter(suggestions, StoreSearchQueryCallback(this, 2))
        binding?.rvSuggestions?.adapter = autoSuggestAdapter

        // The scroll callback shares gridLayoutManager with rvProducts so it can tell when the
        // last rows come into view.
        endlessScrollCallback = EndlessRecyclerViewCallback(gridLayoutManager)

        // The text watcher is added after setText, so filling in the intent's keyword does not
        // fire it; only the explicit searchProducts call searches.
        if (!searchKeyword.isNullOrEmpty()) {
            binding?.etSearch?.setText(searchKeyword)
            searchProducts(searchKeyword ?: "")
            binding?.etSearch?.addTextChangedListener(StoreSearchActivityInitEditTextChangeListenerClosure(this))
        } else {
            binding?.etSearch?.addTextChangedListener(StoreSearchActivityInitEditTextChangeListenerClosure(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each onLoadMore asks for the next page using whatever text is in the search box at that
     * moment, not the original keyword.
     */
    inner class EndlessRecyclerViewCallback(layoutManager: LinearLayoutManager) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore() {
            loadingMore = true
            pageNumber = pageNumber?.plus(1)
            val keyword = binding?.etSearch?.text?.toString() ?: ""
            searchProducts(keyword)
        }
    }

    /**
     * Copies the product into a Food with defaults for missing fields: a null price becomes 0.0
     * and a null availability becomes false.
     */
    override fun showFoodItemDetails(product: FoodItemsDto?) {

        val productId = product?.productId ?: 0
        val productName = product?.name
        val productPrice = product?.price ?: 0.0
        val productDesc = product?.productDesc
        val favourite = product?.isFavouriteProduct ?: false
        val crossedPrice = product?.oldPrice ?: 0.0
        val productDeliveryTargetId = product?.productDeliveryTargetId ?: 0
        val available = product?.available ?: false
        val showFoodImage = product?.showItemImage ?: false
        val newFood = Food(
            emptyText,
            productId,
            productName,
            productPrice,
            productDesc,
            favourite,
            crossedPrice,
            productDeliveryTargetId,
            available,
            showFoodImage,

            )
        food = newFood
        val saveHelper = CartSaveHelper(newFood, restaurant)
        cartSaveHelper = saveHelper
        saveHelper.cartSaveListener = this
        // With autoAddToCart set, no sheet opens and the product goes straight to addToCart with
        // the quantity kept from the previous call.
        if (autoAddToCart == true) {
            addToCart(product?.productId, pendingQuantity)
        } else {
            // showNoResults hides the progress layout before a sheet is chosen.
            showNoResults()
            Util.dismissProgress()

            val food = product?.productId?.let { FoodDbManager.getFoodById(it) }
            // A product not yet in the local food database gets the add sheet, and one already
            // stored gets the edit sheet, prefilled with the stored quantity (for example 2.0
            // becomes 2).
            if (food == null) {
                addToCartSheet = StoreAddToCartBottomSheet(product, StoreSearchDismissCallback(this, 0),
                    StoreSearchFavouriteCallback(this, 3), StoreSearchFavouriteCallback(this, 4))
                addToCartSheet?.show(supportFragmentManager, "storeAddToCArtBottomSheet")
            } else {
                product?.quantity = food.quantity.toInt()
                editCartSheet = StoreEditCartBottomSheet(
                    product, StoreSearchDismissCallback(this, 1),
                    // the sheet hands on (quantity, product), then the heart's state, then (quantity, product) to remove
                    { quantity, productId -> StoreSearchFavouriteCallback(this, 0)(productId, quantity.toString()) },
                    { isFavourite -> StoreSearchFavouriteCallback(this, 1)(product?.productId, isFavourite) },
                    { _, productId -> StoreSearchQueryCallback(this, 1)(productId) }
                )
                editCartSheet?.show(supportFragmentManager, "storeEditCartBottomSheet")
            }
        }
    }


    /**
     * Only acts when the user is logged in and online; otherwise nothing changes. The local flag
     * and the sheet icon flip before the presenter answers, and showError or a failed favourite
     * response flips the flag back.
     */
    fun updateFavourite(favourite: Boolean?, productId: String?) {
        val favouriteItem = FavouriteItem()
        favouriteItem.vendorId = restaurant?.restaurantId
        favouriteItem.productId = productId
        if (Util.isLoggedIn() && Util.isNetworkConnected(this)) {
            // A currently favourite item is removed, and anything else (false or null) is added.
            if (favourite == true) {
                food?.isFavourite = false
                favouriteItem.action = "Remove"
                val storeSearchPresenter = presenter
                storeSearchPresenter.ifViewAttached(PresenterViewAction(storeSearchPresenter, favouriteItem, 13))
                addToCartSheet?.updateFavouriteIcon(false)
            } else {
                food?.isFavourite = true
                favouriteItem.action = "Add"
                val storeSearchPresenter = presenter
                storeSearchPresenter.ifViewAttached(PresenterViewAction(storeSearchPresenter, favouriteItem, 13))
                addToCartSheet?.updateFavouriteIcon(true)
            }
        }
    }

    /**
     * Does nothing when the user is logged out, the id is null, or no cart row matches the id.
     * Otherwise it passes the row's shopping-cart ids and the numeric vendor id to the presenter.
     */
    fun updateCartItem(productId: Int?) {
        if (Util.isLoggedIn()) {
            var cartItem: CartItem? = null
            productId?.let {
                cartItem = CartItem.getCartByProductId(it)
            }
            if (cartItem != null) {
                val storeSearchPresenter = presenter
                storeSearchPresenter.ifViewAttached(
                    RequestDispatcher(
                        storeSearchPresenter,
                        cartItem!!.shoppingCartItemId,
                        vendorId?.toInt(),
                        cartItem!!.shoppingCartId,
                        9
                    )
                )
                Handler(Looper.getMainLooper()).postDelayed(AccountResultTask(7), 1000)
            }
        }
    }

    /**
     * A null quantity becomes 0.0, and a non-numeric quantity or vendorId throws
     * NumberFormatException before any request. A logged-out user is flagged as session-expired
     * and sent to login instead.
     */
    fun addToCart(productId: Int?, quantity: String?) {
        pendingQuantity = quantity
        val foodCart = FoodCart()
        foodCart.vendorId = vendorId?.toInt()
        // A null productId becomes the text "null" here, because toString on a nullable Int does
        // not throw.
        foodCart.productId = productId.toString()
        foodCart.quantity = (quantity ?: "0").toFloat()
        if (Util.isLoggedIn()) {
            Util.dismissProgress()
            val storeSearchPresenter = presenter
            storeSearchPresenter.ifViewAttached(PresenterViewAction(storeSearchPresenter, foodCart, 14))
        } else {
            BaseMvpActivity.sessionExpired = true
            Util.dismissProgress()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        Handler(Looper.getMainLooper()).postDelayed(AccountResultTask(5), 1000)
    }

    override fun showSuggestions(stores: MutableList<FoodItemsDto>?) {
        // An empty or null list removes the current food's local row; if food is null, id 0 is
        // used.
        if (stores.isNullOrEmpty()) {
            Food.deleteByItemId(food?.foodId ?: 0)
        }
        Util.showToast(this, "${food?.name}${getString(2132018163)}")
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
        addToCartSheet?.dismiss()
        productAdapter?.notifyDataSetChanged()
        binding?.rvProducts?.post(AccountResultTask(6))
    }

    override fun cartSaved() {

    }

    override fun showError() {
        // Undoes the optimistic flip made in updateFavourite; it throws if food was never set by
        // showFoodItemDetails.
        food!!.isFavourite = !food!!.isFavourite
    }


    override fun showSearchResults(response: MutableList<StoreProductsItem>) {
        binding?.llSuggestions?.visibility = View.GONE

        // A fresh search replaces earlier results, while a paged load keeps them and appends.
        if (!loadingMore) {
            products.clear()
        }

        if (response.isNotEmpty()) {
            products.addAll(response)
        }

        // Checked after merging, so an empty later page still shows the results collected so far.
        if (products.isEmpty()) {
            val query = binding?.etSearch?.text?.toString()
            binding?.llNoResults?.visibility = View.VISIBLE
            binding?.llResults?.visibility = View.GONE
            binding?.tvNoResults?.text =
                String.format(Locale.getDefault(), "No results found for : \u201C%s\u201D", query.toString())
        } else {
            val query = binding?.etSearch?.text?.toString()
            binding?.llNoResults?.visibility = View.GONE
            binding?.llResults?.visibility = View.VISIBLE
            // Clearing the scroll listener's loading flag lets it trigger onLoadMore again for the
            // next page.
            endlessScrollCallback?.loading = false
            productAdapter?.notifyDataSetChanged()
            // paging starts once the first results are on screen
            endlessScrollCallback?.let { binding?.rvProducts?.addOnScrollListener(it) }
            resultCount = products.size
            binding?.tvSearchQuery?.text =
                String.format(
                    Locale.getDefault(),
                    "\u201C%s\u201D",
                    query.toString()
                )
            // With 20 products the count line reads "20 Results Found for ", and tvSearchQuery
            // shows the quoted query beside it.
            binding?.tvResultCount?.text =
                String.format(
                    Locale.getDefault(),
                    StringBuilder().append(resultCount).append(" Results Found for ")
                        .toString(), resultCount.toString()
                )
        }

    }

    /**
     * A non-empty list hides both result panels and replaces the suggestions shown; an empty or
     * null list only hides the suggestion panel, leaving result panels as they were.
     */
    override fun showStores(list: List<*>) {
        if (!list.isNullOrEmpty()) {
            binding?.llNoResults?.visibility = View.GONE
            binding?.llResults?.visibility = View.GONE
            binding?.llSuggestions?.visibility = View.VISIBLE
            suggestions.clear()
            // The items are cast without a check; an element of another type fails only when the
            // adapter reads it.
            suggestions.addAll(list as List<StoreAutoSuggestItem?>)
            binding?.rvSuggestions?.adapter?.notifyDataSetChanged()
        } else {
            binding?.llSuggestions?.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        // Makes the progress layout visible; showNoResults is the call that hides it again.
        binding?.progressLayout?.rootView?.visibility = View.VISIBLE
    }

    override fun showLoadingIndicator() {
        Util.showToast(this, getString(R.string.add_to_cart_success_msg) + food?.name)
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
        addToCartSheet?.dismiss()
    }

    /**
     * Closes whichever sheet is open and saves the cart locally with the quantity kept by
     * addToCart. It throws if cartSaveHelper was never created by showFoodItemDetails.
     */
    override fun showNoSearchResults() {
        addToCartSheet?.dismiss()
        editCartSheet?.dismiss()
        Util.dismissProgress()
        Util.dismissProgress()
        cartSaveHelper!!.saveCart(pendingQuantity, "")
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
        productAdapter?.notifyDataSetChanged()
        // Posting to rvProducts runs the action after the pending adapter refresh is handled.
        binding?.rvProducts?.post(ViewActionRunnable(this, 3))
    }

    override fun showNoResults() {
        binding?.progressLayout?.rootView?.visibility = View.GONE
    }

    /**
     * Skips the request when vendorId is null, and throws if vendorId is not numeric. The page
     * number is read at call time, so onLoadMore must increment it first.
     */
    fun searchProducts(keyword: String) {
        val storeSearchPresenter = presenter
        val page = pageNumber
        val vendor = vendorId?.toInt() ?: return
        storeSearchPresenter.ifViewAttached(
            ReactiveTaskDispatcher(storeSearchPresenter, keyword, page, pageSize, vendor, 5)
        )
    }


    override fun showRequestError(message: String?) {
        Util.dismissProgress()
        // The session-expired path runs only when the message is the text true, in any case. Every
        // message, including that one, is also shown as a toast.
        if (message?.toBoolean() == true) {
            Logger.showToast(this, getString(R.string.session_expired))
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        Logger.showToast(this, message.orEmpty())
    }

    /**
     * Sticky, so EventBus also delivers the most recent posted response of this type once this
     * activity is registered.
     */
    @Subscribe(sticky = true)
    override fun makeFoodFavouriteUnFavouriteSuccess(response: GeneralSuccessResponse?) {
        // Only a response with msgType SUCCESS broadcasts a FavouriteEvent; a null response or any
        // other type reverts the local favourite flag, which throws if food is null.
        if (response != null && response.msgType != null && response.msgType == "SUCCESS")
            EventBus.getDefault().post(FavouriteEvent(null))
        else
            food!!.isFavourite = !food!!.isFavourite
    }
}
