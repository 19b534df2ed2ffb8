/*
 * Shows one menu category of a store as a list of sub-categories and handles adding, editing,
 * removing and favouriting its products through a Mosby MVP presenter. onViewCreated reads the
 * category, store, sort, brand and sold-out options from the arguments. It then builds the adapter
 * over the shared subCategories list and calls loadMenu. Product details arrive in
 * showFoodItemDetails, which opens either an add sheet or an edit sheet, depending on whether the
 * product is already stored locally. Cart and favourite responses come back through the view
 * callbacks, which close the sheets, refresh the tapped row and post cart-change events on the
 * default EventBus.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.callback.ReactiveTaskDispatcher
import app.callback.StoreLoadAction
import app.callbacks.LambdaDispatcher
import app.callbacks.SingleSubscriptionAction
import app.callbacks6.ActionInvoker
import app.helpers.ViewHelper
import app.shoppingcart.PresenterViewAction
import app.storemenu.StoreMenuAction
import app.storemenu.StoreMenuRefreshTask
import app.storemenu.StoreMenuSheetDismissAction

import com.app.foodmandu.R
import com.app.foodmandu.databinding.RestaurantStoreDetailFragmentBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.cart.util.CartSaveHelper
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.event.FavouriteEvent
import com.app.foodmandu.model.listener.CartSaveListener
import com.app.foodmandu.model.listener.OnDialogClickListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.adapter.storeSubCategoryListAdapter.StoreSubCategoryListAdapter
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.util.DialogUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.hideView
import com.app.foodmandu.util.extensions.showView
import com.app.foodmandu.util.smoothScroller.CustomSmoothScroller

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also serves as the CartSaveListener for the CartSaveHelper it creates for each selected product.
 * Every presenter call goes through ifViewAttached, so it runs only while a view is attached.
 */
class StoreMenuFragment() : MasterFragmentNew<StoreMenuView, StoreMenuPresenter>(),
    StoreMenuView, CartSaveListener {
    private var binding: RestaurantStoreDetailFragmentBinding? = null

    private var productResponse: StoreProductResponse? = null

    private var brandIds: ArrayList<Int>? = null

    private var subCategoryAdapter: StoreSubCategoryListAdapter? = null

    var addToCartSheet: StoreAddToCartBottomSheet? = null

    var editCartSheet: StoreEditCartBottomSheet? = null

    var selectedFood: Food? = null

    private var cartSaveHelper: CartSaveHelper? = null

    var quantity: String? = null

    var subCategoryPosition: Int? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than reassigned. A new list would not be seen by the adapter.
     */
    val subCategories: ArrayList<SubCategoriesItem> = ArrayList()

    /**
     * These defaults hold only until onViewCreated, which overwrites sortBy, menuCategoryId,
     * restaurant, showSoldOutAtBottom and brandIds from the arguments, possibly with null.
     */
    private var sortBy: String? = "REL"

    private var menuCategoryId: String? = ""

    private var restaurant: Restaurant? = Restaurant()

    private var showSoldOutAtBottom: Boolean? = false
    /**
     * for add to cart flow
     */
    var addToCartPending: Boolean = false

    /**
     * scrollToSubCategory scrolls to the first sub-category whose id equals this value.
     */
    var targetSubCategoryId: Int? = -1

    var pendingProductId: Long? = -1

    /**
     * Keeps the last favourite request so that makeFoodFavouriteUnFavouriteSuccess can read its
     * action and product id when the response arrives. updateFavourite replaces it on each call.
     */
    private var favouriteItem: FavouriteItem = FavouriteItem()

    /**
     * Static flags shared by every instance. onResume reloads once when refreshMenu is set and
     * then clears it. updateBottomPadding reads extraBottomPadding.
     */
    companion object {
        @JvmField
        var extraBottomPadding: Boolean = false

        @JvmField
        var refreshMenu: Boolean = false
    }

    /**
     * Sends nothing when the store id is missing. Otherwise it sends the fixed "CATEGORY" string,
     * an empty brand list when none was given, and false when the sold-out flag is null.
     */
    fun loadMenu() {
        val restaurantId = restaurant?.restaurantId?.toInt()
        val categoryId = menuCategoryId?.toInt()
        if (restaurantId == null) {
            return
        }
        presenter.ifViewAttached(
            StoreLoadAction(
                presenter,
                restaurantId,
                "CATEGORY",
                categoryId,
                sortBy,
                brandIds ?: ArrayList(),
                showSoldOutAtBottom ?: false
            )
        )
    }

    override fun showLoading() {
        binding?.progressLayout?.root?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressLayout?.root?.visibility = View.GONE
    }

    /**
     * Remembers the row position so the later cart callbacks can refresh that row. It also clears
     * addToCartPending so that showFoodItemDetails opens a sheet instead of updating the cart
     * directly. When offline, a logged-in user sees the no-internet dialog, anyone else sees the
     * login prompt, and any progress is dismissed.
     */
    fun addItemToCart(id: Int?, position: Int?) {
        if (Util.isNetworkConnected(requireActivity())) {
            subCategoryPosition = position
            addToCartPending = false
            presenter.ifViewAttached(PresenterViewAction(presenter, id, 11))
        } else {
            if (Util.isLoggedIn()) Util.showNoInternetDialog(context) else showLoginPrompt()
            Util.dismissProgress()
            hideLoading()
        }
    }

    /**
     * The quantity is stored first so that showCartCount can pass it to saveCart. The string is
     * parsed as a float, so "2" becomes 2.0f and null becomes 0f. A logged-out user gets the login
     * prompt and no request is sent.
     */
    fun updateCartQuantity(productId: Int?, updatedQuantity: String?) {
        quantity = updatedQuantity
        val foodCart = FoodCart().apply {
            vendorId = restaurant?.restaurantId?.toInt()
            this.productId = productId.toString()
            this.quantity = updatedQuantity?.toFloat() ?: 0f
        }
        if (Util.isLoggedIn()) {
            presenter.ifViewAttached(
                SingleSubscriptionAction(
                    presenter,
                    8,
                    foodCart,
                    productId
                )
            )
        } else {
            showLoginPrompt()
            Util.dismissProgress()
            hideLoading()
        }
    }

    /**
     * Looks up the locally stored cart line for the product and sends its cart item id, cart id
     * and product id. Nothing happens when the user is logged out, when productId is null or when
     * no line is found.
     */
    fun removeFromCart(productId: Int?) {
        if (Util.isLoggedIn()) {
            val item = productId?.let { CartItem.getCartByProductId(it) }
            if (item != null) {
                presenter.ifViewAttached(
                    ReactiveTaskDispatcher(
                        presenter,
                        item.shoppingCartItemId,
                        restaurant?.restaurantId?.toInt(),
                        item.shoppingCartId,
                        item.productId,
                        4
                    )
                )
            }
        }
    }

    /**
     * Flips the selected food's flag and the icons of both sheets before any response arrives,
     * toggling away from the passed state. Either sheet may be the open one.
     * makeFoodFavouriteUnFavouriteSuccess reverts the flag on failure. The login prompt is shown
     * when either login or network is missing.
     */
    fun updateFavourite(isFavouriteProduct: Boolean?, foodId: String?) {
        favouriteItem = FavouriteItem()
        favouriteItem.vendorId = restaurant?.restaurantId
        favouriteItem.productId = foodId
        if (Util.isLoggedIn() && Util.isNetworkConnected(
                requireActivity()
            )
        ) {
            if (isFavouriteProduct == true) {
                selectedFood?.isFavourite = false
                favouriteItem.action = "Remove"
                presenter.ifViewAttached(
                    PresenterViewAction(
                        presenter,
                        favouriteItem,
                        12
                    )
                )
                addToCartSheet?.updateFavouriteIcon(false)
                editCartSheet?.setFavouriteIcon(false)
            } else {
                selectedFood?.isFavourite = true
                favouriteItem.action = "Add"
                presenter.ifViewAttached(
                    PresenterViewAction(
                        presenter,
                        favouriteItem,
                        12
                    )
                )
                addToCartSheet?.updateFavouriteIcon(true)
                editCartSheet?.setFavouriteIcon(true)
            }
        } else {
            showLoginPrompt()
            Util.dismissProgress()
            hideLoading()
        }

    }

    /**
     * A sticky subscription, so EventBus also delivers the most recent response posted before this
     * fragment registered. On SUCCESS it posts a FavouriteEvent, marks the favourite tab for
     * refresh on resume and updates the row using the action stored in favouriteItem. Any other
     * outcome, including a null response or a null msgType, undoes the flip made by
     * updateFavourite.
     */
    @Subscribe(sticky = true)
    override fun makeFoodFavouriteUnFavouriteSuccess(response: GeneralSuccessResponse?) {
        if (response != null) {
            val msgType = response.msgType
            if (msgType != null && msgType == "SUCCESS") {
                EventBus.getDefault().post(FavouriteEvent(null))
                StoreMenuFavouriteFragment.refreshOnResume = true
                if (favouriteItem.action == "Add") {
                    subCategoryAdapter?.updateFavourite(
                        true,
                        favouriteItem.productId?.toInt()
                    )
                } else {
                    subCategoryAdapter?.updateFavourite(
                        false,
                        favouriteItem.productId?.toInt()
                    )
                }
                return
            }
        }
        selectedFood!!.isFavourite = !selectedFood!!.isFavourite
    }

    /**
     * Builds selectedFood, filling missing fields with 0, 0.0 or false. With addToCartPending set,
     * it goes straight to a quantity update with the stored quantity and leaves loading visible.
     * Otherwise, a product found in FoodDbManager opens the edit sheet and any other product opens
     * the add sheet.
     */
    override fun showFoodItemDetails(food: FoodItemsDto?) {
        hideLoading()
        selectedFood = Food(
            menuCategoryId,
            food?.productId ?: 0,
            food?.name,
            food?.price ?: 0.0,
            food?.productDesc,
            food?.isFavouriteProduct ?: false,
            food?.oldPrice ?: 0.0,
            food?.productDeliveryTargetId ?: 0,
            food?.available ?: false,
            food?.showItemImage ?: false
        )
        // A new helper for each product, so that saveCart in showCartCount saves against the
        // current food and store.
        cartSaveHelper = CartSaveHelper(selectedFood, restaurant)
        cartSaveHelper?.cartSaveListener = this
        if (addToCartPending) {
            showLoading()
            updateCartQuantity(food?.productId, quantity)
            return
        }

        val prevSelectedFood = food?.productId?.let { FoodDbManager.getFoodById(it) }
        if (prevSelectedFood == null) {
            addToCartSheet = StoreAddToCartBottomSheet(
                food,
                StoreMenuSheetDismissAction(this, 0),
                StoreMenuAction(this, 3),
                StoreMenuAction(this, 4)
            )
            addToCartSheet?.show(
                requireActivity().supportFragmentManager,
                "storeAddToCArtBottomSheet"
            )
        } else {
            // Copies the locally stored quantity onto the DTO so the edit sheet starts from it.
            food?.quantity = prevSelectedFood.quantity.toInt()
            editCartSheet = StoreEditCartBottomSheet(
                food,
                StoreMenuSheetDismissAction(this, 1),
                StoreMenuAction(this, 5) ,
                LambdaDispatcher(this, 9) as (Boolean) -> Unit,
                StoreMenuAction(this, 1)
            )
            editCartSheet?.show(
                requireActivity().supportFragmentManager,
                "storeEditCartBottomSheet"
            )
        }
        hideLoading()
    }

    /**
     * Does nothing when no sub-category matches. For example, with ids [5, 8, 9] and a target of
     * 8, the match is at index 1 and the layout manager smooth-scrolls to position 1.
     */
    fun scrollToSubCategory() {
        subCategories.firstOrNull { it?.subCategoryId == targetSubCategoryId }?.let {
            val position = subCategories.indexOf(it)
            val smoothScroller = binding?.recyclerView?.context?.let { it1 ->
                CustomSmoothScroller(it1).apply {
                    targetPosition = position
                }
            }
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * A null or empty list hides the RecyclerView, shows the scroll view and hides loading.
     * Otherwise the shared list is refilled, the adapter is notified, and a refresh task is posted
     * to the RecyclerView's message queue so it runs after the current work.
     */
    override fun showStoreProducts(storeProductResponse: StoreProductResponse?) {
        productResponse = storeProductResponse
        if (productResponse?.subCategories.isNullOrEmpty()) {
            hideView(binding?.recyclerView)
            binding?.scrollView.showView()
            hideLoading()
        } else {
            binding?.recyclerView.showView()
            hideView(binding?.scrollView)
            subCategories.clear()
            subCategories.addAll(
                productResponse?.subCategories ?: arrayListOf()
            )
            subCategoryAdapter?.notifyDataSetChanged()
            binding?.recyclerView?.post(StoreMenuRefreshTask(this, 2))
        }
    }

    /**
     * Closes whichever sheet is open, saves the stored quantity locally, posts a cart-change event
     * and refreshes the tapped row.
     */
    override fun showCartCount(cartCount: Int?) {
        addToCartSheet?.dismiss()
        editCartSheet?.dismiss()
        cartSaveHelper?.saveCart(quantity, "")
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
        subCategoryPosition?.let {
            subCategoryAdapter?.updateProductItem(binding?.recyclerView, it, cartCount)
            val runnable = binding?.recyclerView?.post(StoreMenuRefreshTask(this, 1))
            // post returns a Boolean that is null only when there is no RecyclerView. So whenever
            // a row position and a RecyclerView exist, the method returns here without hiding
            // loading or the progress dialog.
            if (runnable != null) {
                return
            }
        }
        hideLoading()
        Util.dismissProgress()
    }

    /**
     * Works like showCartCount, including the early return once a refresh task is posted. The
     * difference is that an empty foodItems list deletes the locally stored entry for
     * selectedFood, or for id 0 when none is selected.
     */
    override fun showCategoryItems(
        cartCount: Int?,
        foodItems: List<FoodItemsDto>
    ) {
        addToCartSheet?.dismiss()
        editCartSheet?.dismiss()
        if (foodItems.isNullOrEmpty()) {
            Food.deleteByItemId(selectedFood?.foodId ?: 0)
        }
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
        subCategoryPosition?.let {
            subCategoryAdapter?.updateProductItem(binding?.recyclerView, it, cartCount)
            val runnable = binding?.recyclerView?.post(StoreMenuRefreshTask(this, 0))
            if (runnable != null) {
                return
            }
        }
        Util.dismissProgress()
        hideLoading()
    }

    /**
     * Reverts selectedFood's favourite flag, as the failure path of
     * makeFoodFavouriteUnFavouriteSuccess does.
     */
    override fun showEmptyState() {
        selectedFood!!.isFavourite = !selectedFood!!.isFavourite
    }

    override fun cartSaved() {

    }

    /**
     * Confirming sets BaseMvpActivity.sessionExpired before opening LoginActivity. Declining runs
     * nothing here.
     */
    fun showLoginPrompt() {
        DialogUtil.showAlertDialog(requireContext(),
            getString(R.string.session_expired),
            getString(R.string.session_expired_msg),
            getString(R.string.yes),
            getString(R.string.no),
            object : OnDialogClickListener {
                override fun onPosClicked() {
                    BaseMvpActivity.sessionExpired = true
                    hideLoading()
                    startActivity(
                        Intent(activity, LoginActivity::class.java)
                    )
                }

                override fun onNegClicked() {

                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the default EventBus, which the @Subscribe method above relies on.
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): StoreMenuPresenter {
        return StoreMenuPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. Later accesses use binding?., so calls made while no view
        // exists touch nothing.
        binding = RestaurantStoreDetailFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads once when another screen set refreshMenu, then clears the flag so later resumes
        // do not reload.
        if (refreshMenu) {
            loadMenu()
            refreshMenu = false
        }
        updateBottomPadding()
    }

    /**
     * Applies a bottom padding of the _50sdp dimension when extraBottomPadding is set, and none
     * otherwise. It runs on every resume because the static flag can change while the fragment is
     * away.
     */
    fun updateBottomPadding() {
        if (extraBottomPadding) {
            binding?.recyclerView?.setPadding(
                0,
                0,
                0,
                requireContext().resources.getDimensionPixelSize(R.dimen._50sdp)
            )
        } else {
            binding?.recyclerView?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Arguments are read before the adapter and loadMenu, which depend on the store, category and
     * filters. A missing vendorData leaves restaurant null, and loadMenu then sends no request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuCategoryId = arguments?.getString("menuCategoryId")
        restaurant = arguments?.getSerializable("vendorData") as Restaurant?
        showSoldOutAtBottom = arguments?.getBoolean("showSoldOutAtBottom")
        sortBy = arguments?.getString("sortBy")
        brandIds = arguments?.getIntegerArrayList("brand")
        layoutManager = LinearLayoutManager(context)
        subCategoryAdapter = StoreSubCategoryListAdapter(
            subCategories,
            StoreMenuAction(this, 0),
            ActionInvoker(this, 1),
            StoreMenuAction(this, 2),
            viewLifecycleOwner
        )
        binding?.recyclerView?.setLayoutManager(layoutManager)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.setAdapter(subCategoryAdapter)
        // With no item animator, row changes made through updateProductItem redraw without the
        // default change animation.
        binding?.recyclerView?.setItemAnimator(null)
        loadMenu()
    }
}
