/*
 * Shows a store's favourite products in a two-column grid and lets the user add, edit, remove or
 * unfavourite them through bottom sheets. onViewCreated reads the restaurant from the arguments,
 * wires the grid and adapter over the shared items list, and asks the presenter to load;
 * showFavouriteItems then refills that list. Picking a product leads to showFoodItemDetails, which
 * builds selectedFood and a CartSaveHelper and then either adds to the cart at once or opens an
 * add or edit sheet. Cart and favourite changes go through the presenter, whose callbacks dismiss
 * the sheets, post a cart change event on EventBus and refresh rows. Two static flags in the
 * companion request a reload and extra bottom padding on the next resume.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import app.shoppingcart.PresenterViewAction
import app.callbacks4.RequestDispatcher
import app.callbacks4.ResultMapper
import app.callbacks6.ActionInvoker
import app.callbacks6.FavouriteClickAction
import app.callbacks6.FavouriteHideAction
import app.callbacks6.FavouriteSheetDismissAction
import app.callbacks6.FavouriteStatusAction
import app.callbacks6.ServiceProvider
import app.shoppingcart.dialog.AccountResultTask
import app.helpers.ViewHelper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.Log.Logger
import com.app.foodmandu.databinding.RestaurantStoreFavouriteFragmentBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.cart.util.CartSaveHelper
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.listener.CartSaveListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.adapter.storeFavouriteAdapter.StoreFavouriteListAdapter
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.TwoSpanGridSpacingItemDecoration
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.annotations.Nullable
import kotlin.math.min

@StabilityInferred(parameters = 1)
class StoreMenuFavouriteFragment : MasterFragmentNew<StoreMenuFavouriteView, StoreMenuFavouritePresenter>(),
    StoreMenuFavouriteView, CartSaveListener {
    /**
     * These flags are shared by every instance; onResume reads both, and refreshOnResume is
     * cleared after it has triggered one reload.
     */
    companion object {
        @JvmField
        var compactPadding = false
        @JvmField
        var refreshOnResume = false
    }
    /**
     * Set in onCreateView; every view access uses safe calls, so callbacks that arrive without a
     * view simply do nothing.
     */
    private var binding: RestaurantStoreFavouriteFragmentBinding? = null
    /**
     * Assigned in onViewCreated and used without checks, so presenter callbacks must not arrive
     * before the view is created.
     */
    private lateinit var storeFavouriteListAdapter: StoreFavouriteListAdapter
    private var layoutManager: GridLayoutManager? = null
    private var spacingDecoration: TwoSpanGridSpacingItemDecoration?=null
    var addToCartMenu: StoreAddToCartBottomSheet? = null
    var editCartMenu: StoreEditCartBottomSheet? = null
    var selectedFood: Food? = null
    private var cartSaveHelper: CartSaveHelper? = null
    var selectedQuantity: String? = null
    /**
     * The argument read in onViewCreated replaces this default and may be null, in which case the
     * restaurant id is passed on as null.
     */
    private var restaurant: Restaurant? = Restaurant()
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and the adapter is notified, never reassigned.
     */
    private val items= ArrayList<StoreProductsItem>()
    private val foodImage= ""
    /**
     * When true, showFoodItemDetails skips the sheets and calls addToCart directly with the stored
     * selectedQuantity.
     */
    var addToCartPending: Boolean? = false


    override fun createPresenter(): StoreMenuFavouritePresenter {
        return StoreMenuFavouritePresenter()
    }

    override fun cartSaved() {
    }

    /**
     * Requires showFoodItemDetails to have run first, since cartSaveHelper is dereferenced with !!
     * and saves selectedQuantity from the last addToCart call.
     */
    override fun showCartCount(planCount: Int?) {
       addToCartMenu?.dismiss()
       editCartMenu?.dismiss()
        Util.dismissProgress()
        cartSaveHelper!!.saveCart(selectedQuantity, "")
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
        planCount?.let {
            // The row is located by matching planCount against productId; if no item matches, find
            // returns null and indexOf yields -1.
            storeFavouriteListAdapter.notifyItemChanged(items.indexOf(items.find { it.productId == planCount }))
            notifyVisibleItems()
            binding?.recyclerView?.post(FavouriteHideAction(this, 1))
        }?: run {
            hideLoading()
            hideLoading()
            Util.dismissProgress()
        }

    }


    override fun showLoading() {
        binding?.progressLayout?.root?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressLayout?.root?.visibility = View.GONE
    }

    override fun showFavourites(itemList: List<StoreProductsItem>?) {
        addToCartMenu?.dismiss()
        editCartMenu?.dismiss()
        if (itemList.isNullOrEmpty()){
            // An empty list deletes the local record of the selected food, using id 0 when nothing
            // is selected.
            Food.deleteByItemId(selectedFood?.foodId ?: 0)
        }
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
        storeFavouriteListAdapter.notifyDataSetChanged()
        notifyVisibleItems()
        binding?.recyclerView?.post(FavouriteHideAction(this, 0))
    }

    override fun onFavouriteToggled() {
       // Throws if no food has been selected, since both reads use !!.
       selectedFood!!.isFavourite = !selectedFood!!.isFavourite
    }

    override fun handleAuthResult(success: String?) {
        // parseBoolean is true only for "true" in any case; null or any other text counts as false
        // and only clears the progress indicators.
        if (java.lang.Boolean.parseBoolean(success)){
            val msg = getString(R.string.unauth_dialog_content)
            Logger.showToast(requireActivity(), msg)
            startActivity(Intent(activity, LoginActivity::class.java))
            activity?.finish()
        }
        Util.dismissProgress()
        hideLoading()
    }

    /**
     * As a sticky subscriber it also receives the last posted event of this type when registered;
     * it reloads the favourites and flags StoreMenuFragment.refreshMenu.
     */
    @Subscribe(sticky = true)
    override fun makeFoodFavouriteUnFavouriteSuccess(@Nullable response: GeneralSuccessResponse?) {
        presenter.ifViewAttached(PresenterViewAction(presenter, restaurant?.restaurantId?.toString(), 7))
        StoreMenuFragment.refreshMenu=true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        binding = RestaurantStoreFavouriteFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if(refreshOnResume){
            presenter.ifViewAttached(PresenterViewAction(presenter, restaurant?.restaurantId?.toString(), 7))
            refreshOnResume=false
        }
        updatePadding()

    }
    fun updatePadding() {
        // Runs on every resume, so a change to compactPadding takes effect the next time the
        // fragment resumes.
        if(compactPadding){
            binding?.recyclerView?.setPadding(0,0,0,requireContext().resources.getDimensionPixelSize(R.dimen.padding_page))
        }
        else{
            binding?.recyclerView?.setPadding(0,0,0,0)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "vendorData" argument must hold a serialized Restaurant; if it is missing,
        // restaurant becomes null.
        restaurant= arguments?.getSerializable("vendorData") as Restaurant?
        layoutManager = GridLayoutManager(requireContext(), 2)
        // Any decoration kept from an earlier view creation is removed before a new one is added,
        // so the spacing is not applied twice.
        spacingDecoration?.let { binding?.recyclerView?.removeItemDecoration(it) }
        spacingDecoration = null
        spacingDecoration=TwoSpanGridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_two_item))
        spacingDecoration?.let {
            binding?.recyclerView?.addItemDecoration(it)
        }
        binding?.recyclerView?.layoutManager = layoutManager
        // The quantity callback turns the productId string into an Int, which is null when the
        // string is not numeric, and turns the quantity into a string before passing both on.
        storeFavouriteListAdapter = StoreFavouriteListAdapter(items, FavouriteClickAction(this, 0), { productId: String?, quantity: Int, _: Boolean -> ActionInvoker(this, 0)(productId?.toIntOrNull(), quantity.toString(), null) }, FavouriteStatusAction(this, 2), ServiceProvider(0) as () -> Unit, Handler(Looper.getMainLooper()), ResultMapper(2))
        binding?.recyclerView?.adapter = storeFavouriteListAdapter

        presenter.ifViewAttached(PresenterViewAction(presenter, restaurant?.restaurantId?.toString(), 7))
    }

    override fun showFavouriteItems(menuItemList: List<StoreProductsItem>?) {
       // A null or empty result shows the empty view but leaves items and the adapter untouched;
       // otherwise the contents of items are replaced.
       if (menuItemList.isNullOrEmpty()){
           binding?.emptyView.show()
           binding?.recyclerView.hide()
           hideLoading()
        }else{
           binding?.emptyView.hide()
           binding?.recyclerView.show()
           items.clear()
           items.addAll(menuItemList)
           storeFavouriteListAdapter.notifyDataSetChanged()
           binding?.recyclerView?.post(FavouriteHideAction(this, 2))
        }
    }

    override fun showFoodItemDetails(product: FoodItemsDto?) {
        // Missing DTO fields fall back to 0, 0.0 or false; showItemImage is true only when the DTO
        // value is exactly true.
        selectedFood = Food(
            foodImage,
            product?.productId?:0,
            product?.name,
            product?.price?:0.0,
            product?.productDesc,
            product?.isFavouriteProduct?:false,
            product?.oldPrice ?: 0.0,
            product?.productDeliveryTargetId ?:0,
            product?.available?:false,
            product?.showItemImage==true
        )
        selectedFood?.let {
            // A new helper is created for each selected product and registers this fragment as its
            // listener.
            cartSaveHelper = CartSaveHelper(it, this.restaurant)
            cartSaveHelper?.cartSaveListener = this
        }
        if (addToCartPending == true) {
            showLoading()
            addToCart(product?.productId, selectedQuantity)
        } else {
            hideLoading()
            // The product's presence in the local food database picks the sheet: absent opens the
            // add sheet, present opens the edit sheet, prefilled with the stored quantity
            // truncated to an Int (2.0 becomes 2).
            val food = product?.productId?.let { FoodDbManager.getFoodById(it) }
            if (food==null){
                addToCartMenu = StoreAddToCartBottomSheet(product, FavouriteSheetDismissAction(this, 1), FavouriteStatusAction(this, 3), FavouriteStatusAction(this, 4))
                addToCartMenu?.show(requireActivity().supportFragmentManager,"storeAddToCArtBottomSheet")
            }else{
                product?.quantity = food.quantity.toInt()
                editCartMenu = StoreEditCartBottomSheet(product, FavouriteSheetDismissAction(this, 0), FavouriteStatusAction(this, 0), FavouriteClickAction(this, 1), FavouriteStatusAction(this, 1))
                editCartMenu?.show(requireActivity().supportFragmentManager,"storeEditCartBottomSheet")
            }
        }

    }

    // Loads the store's favourite items again.
    fun loadFavourites() {
        presenter.ifViewAttached(PresenterViewAction(presenter, restaurant?.restaurantId?.toString(), 7))
    }

    // Refreshes the items of the last row of the two-column grid.
    fun notifyVisibleItems() {
        // Worked example: with 5 items, pos is 7, lastRow is 3, rowStart is 4 and endPosition is
        // min(6, 5) = 5, so only index 4 is refreshed; with 4 items the indexes refreshed are 2
        // and 3.
        val pos = items.count()+2
        val lastRow = (pos - 1) / 2
        val rowStart = (lastRow - 1) * 2
        val endPosition = min(rowStart + 2, items.size)
        for (i in rowStart until endPosition) {
            storeFavouriteListAdapter.notifyItemChanged(i)
        }
    }
    fun addToCart(menuItemId: Int?, quantity: String?) {
        // The quantity is stored here because showCartCount later saves it through cartSaveHelper.
        selectedQuantity = quantity
        val cartDto = FoodCart()
        cartDto.apply {
            vendorId = restaurant?.restaurantId?.toInt()
            productId = menuItemId.toString()
            // A null quantity becomes 0; a non-numeric string makes toFloat throw.
            this.quantity = quantity?.toFloat() ?: 0f
        }
        when {
            Util.isLoggedIn() -> {

                presenter.ifViewAttached(PresenterViewAction(presenter, cartDto, 9))
            }
            else -> {
                // A logged-out user is marked as having an expired session and sent to the login
                // screen instead of having the cart request sent.
                BaseMvpActivity.sessionExpired = true
                hideLoading()
                Util.dismissProgress()
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        // This delayed task is posted one second later whether or not the user is logged in.
        Handler(Looper.getMainLooper()).postDelayed(
            AccountResultTask(2),
            1000 // value in milliseconds
        )
    }
    fun removeFromCart(menuItemId: Int?) {
        when {
            Util.isLoggedIn() -> {
                // Nothing happens when the user is logged out, the id is null, or the product has
                // no local cart entry.
                val cart = menuItemId?.let { CartItem.getCartByProductId(it) }
                val shoppingCartItemId= cart?.shoppingCartItemId
                if (cart!=null){
                    presenter.ifViewAttached(RequestDispatcher(presenter, shoppingCartItemId, restaurant?.restaurantId?.toInt(), cart.shoppingCartId, 8))
                    Handler(Looper.getMainLooper()).postDelayed(
                            AccountResultTask(3),
                            1000                        // value in milliseconds
                    )
                }
            }
        }
    }
    fun updateFavourite(isFavouriteProduct: Boolean?, productId: String?) {
        // A user who is logged out or offline is sent to the login screen with sessionExpired set,
        // and no request is made.
        if (Util.isLoggedIn() && Util.isNetworkConnected(requireActivity())) {

            val favouriteItem = FavouriteItem()
            favouriteItem.apply {
                vendorId = restaurant?.restaurantId
                this.productId = productId
            }
            if (Util.isLoggedIn() && Util.isNetworkConnected(requireActivity())) {
                // The current state picks the action: true sends "Remove", while false or null
                // sends "Add". selectedFood and both sheet icons are updated at once, before the
                // presenter returns a result.
                if (isFavouriteProduct == true) {
                    selectedFood?.isFavourite = false
                    favouriteItem.apply {
                        action = "Remove"
                    }
                    presenter.ifViewAttached(PresenterViewAction(presenter, favouriteItem, 8))
                    addToCartMenu?.updateFavouriteIcon(false)
                    editCartMenu?.setFavouriteIcon(false)
                } else {
                    selectedFood?.isFavourite = true
                    favouriteItem.apply {
                        action = "Add"
                    }
                    presenter.ifViewAttached(PresenterViewAction(presenter, favouriteItem, 8))
                    addToCartMenu?.updateFavouriteIcon(true)
                    editCartMenu?.setFavouriteIcon(true)
                }
            }
        } else {
            BaseMvpActivity.sessionExpired = true
            hideLoading()
            Util.dismissProgress()
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
