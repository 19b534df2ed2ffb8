/*
 * Shows one restaurant's cart, either as the basket listing (when cartUserDetail is null) or as
 * the review step, and keeps it in step with the presenter and the local cart tables. onCreateView
 * inflates the layout and builds the view binding by hand. onViewCreated wires the toolbar and
 * reads the fragment arguments, and onResume registers with EventBus and asks the presenter for
 * totals. The presenter answers through showCartTotals, which refills foodList, the vendor header,
 * the subtotal list and the recommendation bar. Edits go through StoreEditCartBottomSheet to
 * presenter add or delete calls, whose callbacks reset the shared cart flags and reload the
 * totals.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.foodmandu.R
import com.app.foodmandu.databinding.CartAddMoreAdapterBinding
import com.app.foodmandu.databinding.CartFragmentNewBinding
import com.app.foodmandu.databinding.ToolbarOrderDetailBinding
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.cart.recommendationDialog.RecommendationsBasketDialogFragment
import com.app.foodmandu.feature.cart.util.CartSaveHelper
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ProductRecommendation
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.ShoppingCartTotalMain
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.checkout.PaymentObj
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.CartDeleteEvent
import com.app.foodmandu.model.event.FavouriteEvent
import com.app.foodmandu.model.listener.CartSaveListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.cart.unavailableItems.UnavailableItemsDialogFragment
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartSubTotal.CartSubTotalAdapter
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.util.ImageLoadUtil
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.HorizontalDividerItemDecoration
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView
import com.app.foodmandu.util.extensions.gone
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.extensions.visible
import com.makeramen.roundedimageview.RoundedImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.annotations.Nullable

class CartFragment : MasterFragmentNew<CartFragmentView, CartFragmentPresenter>(), CartFragmentView ,
    CartSaveListener {

    /**
     * Assigned in onCreateView; every later access uses safe calls, so code that runs before
     * inflation does nothing.
     */
    @JvmField var binding: CartFragmentNewBinding? = null
    /**
     * Created once by showCartTotals around the foodList instance; later responses refill that
     * same list and only notify the adapter.
     */
    var cartItemAdapter: CartItemAdapter? = null
    /**
     * Read from the "selected_restaurant_id" argument; loadCartDetailsFromPresenter dereferences
     * it with !!, so it must be set before the first load.
     */
    @JvmField var restaurantId: String? = null
    @JvmField var quantity: String? = null
    var cartIdString: String? = null
    /**
     * Always true; the tab click handlers use it and its negation as the selected and unselected
     * states.
     */
    val isEnabled: Boolean = true
    @JvmField var orderType: OrderType? = null
    var toolbarTitle: String? = null
    /**
     * Last totals response accepted by showCartTotals; showFoodItems copies vendor logo, name,
     * opening hours and minimum order from it.
     */
    var cartTotalMain: ShoppingCartTotalMain? = null
    /**
     * Refilled in place from the local Food table on each totals response, so the adapter that
     * holds this list sees the new rows.
     */
    var foodList: ArrayList<Food>? = ArrayList()
    /**
     * Recomputed from foodList before each totals request and sent to the presenter.
     */
    var totalPrice: Float = 0f
    var paymentObj: PaymentObj? = null
    var cartTotalsList: List<ShoppingCartTotals>? = null
    var subTotals: ArrayList<ShoppingCartTotals?> = ArrayList()
    /**
     * Null selects the basket listing (delivery/pickup tabs, recommendations, unavailable-items
     * dialog), and non-null selects the review step.
     */
    var cartUserDetail: CartUserDetail? = null
    var productRecommendation: ProductRecommendation? = null
    /**
     * From the "intentKeyUnavailableItems" argument; shown in a dialog at most once, on the first
     * accepted totals response.
     */
    var unavailableItems: ArrayList<String>? = null
    /**
     * Set by showFoodItems; refreshCart and the failure path of the favourite callback dereference
     * it with !!, so they need it set first.
     */
    @JvmField var selectedFood: Food? = null
    var cartSaveHelper : CartSaveHelper?=null
    var restaurant: Restaurant? = null
    /**
     * Read from the argument under the key "STORE"; only when it equals "STORE" does addCartId
     * record changed product ids.
     */
    var sourceType: String? = null
    @JvmField var editCartSheet: StoreEditCartBottomSheet? = null
    /**
     * Set by the edit sheet's add and delete callbacks; updateCartCount passes it to
     * cartSaveHelper.saveCart after the reload.
     */
    var cartIdForSave: String? = null
    var fromReorder: Boolean? = false

    val deliveryScheduleDbManager = DeliveryScheduleDbManager()

    /**
     * Presenter callback after an item update: toasts the item name, refreshes the shared flags,
     * then closes the edit sheet and the progress dialog.
     */
    override fun onCartItemUpdated() {
        activity?.let {
            Util.showToast(it, getString(R.string.updating_cart) + selectedFood?.name)
        }
        resetCartFlags()
        editCartSheet?.dismiss()
        Util.dismissProgress()
    }

    override fun showError(s: String) {
        Util.dismissProgress()
        Util.showToast(requireContext(), s)
    }

    /**
     * Presenter callback after an add: records the product id, resets flags, reloads totals, and
     * only then saves the cart under cartIdForSave. While this fragment is registered, the
     * CartChangeEvent from resetCartFlags also reaches onEvent, which reloads the totals as well.
     */
    override fun updateCartCount(integer: Int?) {
        addCartId(integer)
        resetCartFlags()
        loadCartDetailsFromPresenter()
        Util.dismissProgress()
        cartSaveHelper?.saveCart(cartIdForSave,"")
    }

    /**
     * Presenter callback once this restaurant's cart is empty. It finishes the host when no carts
     * remain at all, and otherwise goes back. The host must be a CartActivity or the cast throws.
     * CartDeleteEvent is posted after that navigation call.
     */
    override fun showEmptyCart() {
        resetCartFlags()
        StoreMenuFragment.refreshMenu = true
        StoreMenuFavouriteFragment.refreshOnResume = true
        if (ShoppingCart.getTotalCarts() == 0) {
            (activity as CartActivity).finish()
        } else {
            (activity as CartActivity).onBackPressed()
        }
        EventBus.getDefault().post(CartDeleteEvent())
    }

    override fun cartSaved() {
    }

    override fun showMessage4(s: String) {
        Util.dismissProgress()
        Util.showToast(context, s)
    }

    /**
     * Cleared by the first accepted showCartTotals, so the unavailable-items dialog is offered
     * only once per fragment instance.
     */
    var isFirstRun = true

    /**
     * Adds the id to the host CartActivity's changedProductIds without duplicates. It does nothing
     * when sourceType is not "STORE", the host is another activity or the id is null.
     */
    fun addCartId(integer: Int?) {
        if (sourceType == "STORE") {
            val cartActivity = activity as? CartActivity
            cartActivity?.let {
                val cartIdList = it.changedProductIds
                if (!cartIdList.contains(integer)) {
                    integer?.let { id -> cartIdList.add(id) }
                }
            }
        }
    }

    override fun refreshCart() {
        // Flips the favourite flag of selectedFood; throws if showFoodItems has not set it yet.
        selectedFood!!.isFavourite = !selectedFood!!.isFavourite
    }

    /**
     * After a cart update, an empty list removes the selected food's local row (id 0 when none is
     * selected) before the toast and flag reset.
     */
    override fun updateCartItems(integer: Int?, list: List<Food?>) {
        addCartId(integer)

        if (list.isNullOrEmpty())
            Food.deleteByItemId(selectedFood?.foodId ?: 0)
        activity?.let {
            Util.showToast(it, "${selectedFood?.name}${getString(R.string.update_message)}")
        }

        resetCartFlags()
        editCartSheet?.dismiss()
    }

    /**
     * Copies the targetIcon of the delivery schedule matching each food's productDeliveryTargetId;
     * foods without a schedule keep their current icon. The list must be non-null.
     */
    fun assignDeliverySchedules(list: ArrayList<Food>?) {
        list!!.forEach {
            val schedule = DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(it.productDeliveryTargetId)
            if (schedule != null) {
                it.deliveryScheduleIcon = schedule.targetIcon
            }
        }
    }

    // Looks up a view of the inflated layout and fails like a generated binding when it is missing
    private fun <T : View> findRequiredView(parent: View, id: Int): T =
        ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // the container.
        val view = layoutInflater.inflate(R.layout.cart_fragment_new, null, false)

        // Each lookup throws if its id is missing; lookups whose result is not kept only check
        // that the view exists, so a layout missing it fails here instead of later.
        val button = findRequiredView<Button>(view, R.id.checkout_button)
        val imageView = findRequiredView<RoundedImageView>(view, R.id.imageV_image)
        val appCompatImageView1 = findRequiredView<ImageView>(view, R.id.iv_edit)
        val appCompatImageView2 = findRequiredView<ImageView>(view, R.id.iv_plus)
        val appCompatImageView3 = findRequiredView<ImageView>(view, R.id.iv_delete)
        val cartAddMoreAdapterId = findRequiredView<View>(view, R.id.cartAddMoreAdapterId)
        findRequiredView<ImageView>(cartAddMoreAdapterId, R.id.addMoreIcon)
        // The included add-more layout's root must be a RelativeLayout, because it becomes the
        // root of CartAddMoreAdapterBinding.
        val cartAddMoreLayout = cartAddMoreAdapterId as RelativeLayout
        findRequiredView<RegularTextView>(cartAddMoreAdapterId, R.id.addMoreText)
        val binding = CartAddMoreAdapterBinding(cartAddMoreLayout)
        val cartToolbarId = findRequiredView<View>(view, R.id.cartToolbarId)
        val binding1 = ToolbarOrderDetailBinding.bind(cartToolbarId)
        findRequiredView<LinearLayout>(view, R.id.cartSection)
        val linearLayoutCart = findRequiredView<LinearLayout>(view, R.id.linearLayoutCart)
        findRequiredView<LinearLayout>(view, R.id.detailsSection)
        val linearLayoutDetails = findRequiredView<LinearLayout>(view, R.id.linearLayoutDetails)
        findRequiredView<LinearLayout>(view, R.id.priceSection)
        val linearLayoutPrice = findRequiredView<LinearLayout>(view, R.id.linearLayoutPrice)
        val linearLayoutPromoCode = findRequiredView<LinearLayout>(view, R.id.linearLayoutPromoCode)
        findRequiredView<FrameLayout>(view, R.id.bottomFrame)
        val llBottomId = findRequiredView<FrameLayout>(view, R.id.llBottomId)
        val recyclerViewCart = findRequiredView<RecyclerView>(view, R.id.recyclerViewCart)
        val recyclerViewDetails = findRequiredView<RecyclerView>(view, R.id.recyclerViewDetails)
        val regularTextView1 = findRequiredView<RegularTextView>(view, R.id.regularTextView1)
        val regularTextView2 = findRequiredView<RegularTextView>(view, R.id.regularTextView2)
        val mediumTextView = findRequiredView<MediumTextView>(view, R.id.mediumTextView)
        val textViewAddOn = findRequiredView<TextView>(view, R.id.textViewAddOn)
        val textViewCode = findRequiredView<TextView>(view, R.id.textViewCode)
        val textViewDelivery = findRequiredView<TextView>(view, R.id.textViewDelivery)
        val textViewDescp = findRequiredView<RegularTextView>(view, R.id.textViewDescp)
        val textViewItemTotal = findRequiredView<TextView>(view, R.id.textViewItemTotal)
        val textViewProceed = findRequiredView<RegularTextView>(view, R.id.textViewProceed)
        val textViewRestaurantDetail = findRequiredView<TextView>(view, R.id.textViewRestaurantDetail)
        val viewLeftSeparator = findRequiredView<View>(view, R.id.viewLeftSeparator)
        val viewLine = findRequiredView<View>(view, R.id.viewLine)
        val viewLineDetails = findRequiredView<View>(view, R.id.viewLineDetails)

        // Arguments follow the binding constructor's parameter order, and the inflated root must
        // be a LinearLayout. Swapping two views of the same type would compile but bind the wrong
        // view.
        this.binding = CartFragmentNewBinding(
            view as LinearLayout,
            button,
            imageView,
            appCompatImageView1,
            appCompatImageView2,
            appCompatImageView3,
            binding,
            binding1,
            linearLayoutCart,
            linearLayoutDetails,
            linearLayoutPrice,
            linearLayoutPromoCode,
            llBottomId,
            recyclerViewCart,
            recyclerViewDetails,
            regularTextView1,
            regularTextView2,
            mediumTextView,
            textViewAddOn,
            textViewCode,
            textViewDelivery,
            textViewDescp,
            textViewItemTotal,
            textViewProceed,
            textViewRestaurantDetail,
            viewLeftSeparator,
            viewLine,
            viewLineDetails)

        return view
    }

    /**
     * Sums the line totals of foodList (for example 150.0 + 80.5 = 230.5) before asking the
     * presenter. The mode is "basket" while cartUserDetail is null and "confirm" otherwise. A
     * progress dialog is shown only when a saved address exists and the fragment is in basket
     * mode; showCartTotals or showError dismiss it.
     */
    fun loadCartDetailsFromPresenter() {
        totalPrice = 0F
        foodList?.onEach {
            totalPrice += it.totalPrice.toFloat()
        }
        if (LocationPreference.savedAddress != null && cartUserDetail == null) {
            Util.showProgress(context)
            presenter.loadCartDetails(requireContext(), totalPrice, restaurantId!!, if (cartUserDetail == null) "basket" else "confirm")
        } else {
            presenter.loadCartDetails(requireContext(), totalPrice, restaurantId!!, if (cartUserDetail == null) "basket" else "confirm")
        }

    }

    /**
     * Reached only between onResume and onPause, while registered. It finishes the host once the
     * restaurant has no local foods and otherwise reloads totals; any exception is only printed.
     */
    @Subscribe
    fun onEvent(@Nullable event: CartChangeEvent?) {
        try {
            if (Food.getFoodByRestaurantid(restaurantId).size == 0) {
                requireActivity().finish()
            } else {
                loadCartDetailsFromPresenter()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Unregistering here balances the register in onResume, so events posted while paused are not
     * delivered to this fragment.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registration happens first, so a sticky favourite response is delivered to
     * makeFoodFavouriteUnFavouriteSuccess on resume.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        logAnalyticsEvent(toolbarTitle)
        // For a reorder the passed cart id is kept; otherwise it becomes the local cart's id as
        // text, for example 42 gives "42".
        if (ShoppingCart.findByRestaurantId(restaurantId) != null) {
            cartIdString =
                    if (fromReorder == true) cartIdString.toString() else "" + ShoppingCart.findByRestaurantId(
                            restaurantId
                    ).shoppingCartId
        }

        presenter.ifViewAttached { getString(R.string.please_wait) }

        // In basket mode each resume defaults to home delivery with the cart tab selected. The two
        // tab listeners swap the selection and set orderType to HOMEDELIVERY or PICKUP.
        if (cartUserDetail == null) {
            binding?.cartToolbarId?.textView?.text = getString(R.string.delivery_option)
            orderType = OrderType.HOMEDELIVERY
            binding?.linearLayoutCart?.isSelected = isEnabled
            binding?.linearLayoutDetails?.isSelected = !isEnabled
            orderType = OrderType.HOMEDELIVERY
            binding?.linearLayoutCart?.setOnClickListener {
                binding?.linearLayoutCart?.isSelected = isEnabled
                binding?.linearLayoutDetails?.isSelected = !isEnabled
                orderType = OrderType.HOMEDELIVERY
            }
            binding?.linearLayoutDetails?.setOnClickListener {
                binding?.linearLayoutCart?.isSelected = !isEnabled
                binding?.linearLayoutDetails?.isSelected = isEnabled
                orderType = OrderType.PICKUP
            }
        }
        // Every resume requests totals again, so returning from another screen refreshes the
        // basket.
        loadCartDetailsFromPresenter() // the basket's totals, from the server
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is CartActivity) {
            val cartActivity = requireActivity() as CartActivity
        }
        // The left toolbar icon goes back; the right one becomes the clear-cart action.
        binding?.cartToolbarId?.leftIcon?.visibility = View.VISIBLE
        binding?.cartToolbarId?.leftIcon?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.cartToolbarId?.rightIcon?.visibility = View.VISIBLE
        binding?.cartToolbarId?.rightIcon?.setImageResource(R.drawable.ic_clear_cart)
        val clearCartIcon = binding?.cartToolbarId?.rightIcon
        if (clearCartIcon != null) {
            // Assumes the toolbar places rightIcon in a RelativeLayout; both sides are set to the
            // 20dp dimension.
            val params = clearCartIcon.layoutParams as RelativeLayout.LayoutParams
            params.width = resources.getDimensionPixelSize(R.dimen.dimen_20dp)
            params.height = resources.getDimensionPixelSize(R.dimen.dimen_20dp)
            clearCartIcon.layoutParams = params
        }

        binding?.cartToolbarId?.rightIcon?.setOnClickListener {
            // Asks the presenter to clear this restaurant's cart; its showEmptyCart callback then
            // leaves the screen.
            presenter.clearCart(restaurantId, "")
        }

        initViews()
        initRecyclerView()

        binding?.checkoutButton.setClickListener(CartFragmentInitClickListenerClosure(this))

        binding?.llBottomId.setClickListener(CartFragmentInitClickListenerClosure2(this))

        binding?.cartAddMoreAdapterId?.addMoreLayout.setClickListener(CartFragmentInitClickListenerClosure3(this))

        // The argument keys are the contract with whoever opens this fragment. A passed payment
        // copies its id and name into cartUserDetail, when present.
        getArguments()?.let {
            orderType = it.getSerializable("intent_key_order_type") as OrderType?
            cartUserDetail = it.getSerializable("cart_user_detail") as CartUserDetail?

            restaurantId = arguments?.getString("selected_restaurant_id")
            cartIdString = arguments?.getString("selected_cart_id")
            fromReorder =
                    arguments?.getBoolean("is_from_reorder", false)

            paymentObj = it.getSerializable("selected_payment_method") as PaymentObj?
            unavailableItems = it.getStringArrayList("intentKeyUnavailableItems")
            if (paymentObj != null) {
                cartUserDetail?.setPayment(paymentObj!!.paymentId)
                cartUserDetail?.paymentName = paymentObj?.paymentName
            }

            sourceType = it.getString("STORE")
        }

        // The title follows the mode picked from cartUserDetail above.
        toolbarTitle =
                if (cartUserDetail == null) "My Basket" else "Review And Confirm"

        // Registers this fragment as the helper's cartSaveListener, so saves made through the
        // helper can call cartSaved.
        cartSaveHelper = CartSaveHelper(this.selectedFood,restaurant)
        cartSaveHelper?.let{
            it.cartSaveListener = this@CartFragment
        }

    }

    /**
     * Asks the host to reload its foods, checking BaseMvpActivity before MainActivity, then
     * reloads the totals here.
     */
    override fun hideDialog() {
        if (activity is BaseMvpActivity<*, *>) {
            (activity as BaseMvpActivity<*, *>?)?.loadFoods()
        } else if (activity is MainActivity) {
            (activity as MainActivity).loadFoods()
        }
        loadCartDetailsFromPresenter()
    }

    /**
     * Builds selectedFood from the DTO, with 0, 0.0 or false wherever a field is null.
     */
    override fun showFoodItems(foodItem: FoodItemsDto) {
        selectedFood = Food(
                "",
                foodItem?.productId ?: 0,
                foodItem?.name, foodItem?.price ?: 0.0, foodItem?.productDesc,
                foodItem?.isFavouriteProduct ?: false, foodItem?.oldPrice ?: 0.0,
                foodItem?.productDeliveryTargetId ?: 0, foodItem?.available ?: false,
                foodItem?.showItemImage ?: false,
        )
        // Restaurant snapshot for the edit sheet, taken from the last totals response and the
        // distance text on screen.
        restaurant = Restaurant()
        restaurant?.apply {
            this.vendorLogo = cartTotalMain?.vendor?.vendorLogo
            this.restaurantId = this@CartFragment.restaurantId
            this.name = cartTotalMain?.vendor?.vendorName
            distance = binding?.textViewCode?.text.toString()
            openingHours = cartTotalMain?.vendor?.openingHours
            minimumOrderAmount = cartTotalMain?.vendor?.vendorMinOrder.toString()
            // The DTO's quantity is overwritten with the quantity stored locally for that product,
            // or null when none is stored.
            foodItem?.quantity =
                    foodItem?.productId?.let { FoodDbManager.getFoodById(it) }?.quantity?.toInt()
        }

        // Of the four callbacks, the second adds or updates the item through presenter.addToCart
        // and the fourth removes it through deleteProductFromCart. Both record the cart id for the
        // later save; the first and third do nothing.
        editCartSheet = StoreEditCartBottomSheet(foodItem,
            { },
            { quantity, cartId ->
                cartIdForSave = cartId?.toString()
                presenter.addToCart(
                        restaurant?.restaurantId,
                        quantity,
                        foodItem.productId, cartId,""
                )
            },{ isFavourite ->

           },{ quantity, cartId ->
                cartIdForSave = cartId?.toString()
                presenter.deleteProductFromCart(
                        restaurant?.restaurantId,
                        foodItem.productId
                )}
        )
        editCartSheet?.show(
                requireActivity().supportFragmentManager,
                "storeEditCartBottomSheet"
        )

        Util.dismissProgress()
    }

    /**
     * Accepts the response only when it has at least one total line and the fragment is visible;
     * otherwise it shows a toast. In both cases it finishes by dismissing the progress dialog.
     */
    override fun showCartTotals(vendorDataObj: ShoppingCartTotalMain) {

        if (vendorDataObj?.shoppingCartTotalsList != null && vendorDataObj.shoppingCartTotalsList.isNotEmpty()
            &&
            isVisible
        ) {
            binding?.linearLayoutPrice?.visibility = View.VISIBLE
            cartTotalMain = vendorDataObj
            try {
                // foodList is refilled from the local table, not from the response, so the item
                // rows reflect what is stored on the device.
                val cartFoodList =
                        Food.getFoodByRestaurantid(restaurantId) as ArrayList<Food>
                if (foodList == null) {
                    foodList = cartFoodList
                } else {
                    foodList!!.clear()
                    foodList!!.addAll(cartFoodList)
                }
                assignDeliverySchedules(foodList)
                if (cartItemAdapter == null) {
                    cartItemAdapter = CartItemAdapter(context, restaurantId?.toInt(), foodList!!,
                        CartFragmentUpdateDataInViewClosure(this),
                        CartFragmentUpdateDataInViewClosure2(this),
                        CartFragmentUpdateDataInViewClosure3(this),
                        CartFragmentUpdateDataInViewClosure4(this))
                } else {
                    cartItemAdapter?.notifyDataSetChanged()
                }
                binding?.recyclerViewCart?.adapter = cartItemAdapter
                binding?.regularTextView1?.text = Html.fromHtml(vendorDataObj.vendor.vendorLocation, Html.FROM_HTML_MODE_LEGACY)
                binding?.mediumTextView?.text = Html.fromHtml(vendorDataObj.vendor.vendorName, Html.FROM_HTML_MODE_LEGACY)
                // Minimum order row: hidden for null or 0.0; otherwise, for example 500.0, it
                // shows the minOrder text followed by "500.00".
                if (vendorDataObj.vendor.vendorMinOrder == null || vendorDataObj.vendor.vendorMinOrder == 0.0) {
                    binding?.viewLineDetails.gone()
                    binding?.regularTextView2.gone()
                } else {
                    binding?.viewLineDetails.visible()
                    binding?.regularTextView2.visible()
                    binding?.regularTextView2?.text = Html.fromHtml(getString(R.string.minOrder) +
                            String.format("%.2f", vendorDataObj.vendor.vendorMinOrder), Html.FROM_HTML_MODE_LEGACY)
                }

                binding?.textViewDescp?.text = getString(R.string.text_open_on) + vendorDataObj.vendor.openingHours
                // The colour is applied only when it has exactly seven characters, for example
                // "#FF0000"; other lengths keep the current colour.
                if (vendorDataObj.vendor.deliveryCharge.color != "") {
                    if (vendorDataObj.vendor.deliveryCharge.color!!.length == 7)
                        binding?.textViewDelivery?.setTextColor(Color.parseColor(vendorDataObj.vendor.deliveryCharge.color));
                }
                val builder = SpannableStringBuilder()
                // The distance, time and charge blocks share viewLeftSeparator and viewLine, so
                // later blocks override earlier ones. With time "30 min" and no charge, viewLine
                // is shown by the time block and hidden again by the charge block. viewLine ends
                // up visible only when a charge is present, and viewLeftSeparator only when a time
                // is present.
                if (vendorDataObj.vendor.deliveryDistanceString == null || vendorDataObj.vendor.deliveryDistanceString?.length == 0) {
                    binding?.textViewCode?.visibility = View.GONE
                    binding?.ivEdit?.visibility = View.GONE
                    binding?.viewLeftSeparator?.visibility = View.GONE
                } else {
                    binding?.textViewCode?.visibility = View.VISIBLE
                    binding?.ivEdit?.visibility = View.VISIBLE
                    binding?.viewLeftSeparator?.visibility = View.VISIBLE
                    binding?.textViewCode?.text = vendorDataObj.vendor.deliveryDistanceString
                }

                if (vendorDataObj.vendor.estimatedTime == null || vendorDataObj.vendor.estimatedTime?.length == 0) {
                    binding?.ivDelete?.visibility = View.GONE
                    binding?.textViewItemTotal?.visibility = View.GONE
                    binding?.viewLeftSeparator?.visibility = View.GONE
                    binding?.viewLine?.visibility = View.GONE
                } else {
                    binding?.ivDelete?.visibility = View.VISIBLE
                    binding?.textViewItemTotal?.visibility = View.VISIBLE
                    binding?.viewLeftSeparator?.visibility = View.VISIBLE
                    binding?.viewLine?.visibility = View.VISIBLE
                    binding?.textViewItemTotal?.text = Html.fromHtml(vendorDataObj.vendor.estimatedTime, Html.FROM_HTML_MODE_LEGACY)
                }

                if (vendorDataObj.vendor.deliveryCharge.charge == null || vendorDataObj.vendor.deliveryCharge.charge?.length == 0) {
                    binding?.ivPlus?.visibility = View.GONE
                    binding?.textViewDelivery?.visibility = View.GONE
                    binding?.viewLine?.visibility = View.GONE
                } else {
                    binding?.ivPlus?.visibility = View.VISIBLE
                    binding?.textViewDelivery?.visibility = View.VISIBLE
                    binding?.viewLine?.visibility = View.VISIBLE
                    binding?.textViewDelivery?.text = Html.fromHtml(vendorDataObj.vendor.deliveryCharge.charge, Html.FROM_HTML_MODE_LEGACY)
                }

                if ((vendorDataObj.vendor.deliveryCharge.charge == null ||
                                vendorDataObj.vendor.deliveryCharge.charge?.length == 0) &&
                    (vendorDataObj.vendor.estimatedTime == null || vendorDataObj.vendor.estimatedTime?.length == 0)) {
                    binding?.ivDelete?.visibility = View.GONE
                    binding?.textViewItemTotal?.visibility = View.GONE
                    binding?.viewLeftSeparator?.visibility = View.GONE
                    binding?.viewLine?.visibility = View.GONE
                }
                // textViewProceed shows dormeNix unless it is empty.
                if (vendorDataObj.vendor.dormeNix == "") {
                    binding?.textViewProceed?.visibility = View.GONE
                } else {
                    binding?.textViewProceed?.visibility = View.VISIBLE
                    binding?.textViewProceed?.text = vendorDataObj.vendor.dormeNix
                }

                val imageUrl = vendorDataObj.vendor.vendorLogo
                ImageLoadUtil.loadImage(imageUrl, binding?.imageVImage, R.drawable.place_holder_new)


                // The notice text is shown in the promo-code block, which stays hidden when there
                // is no notice.
                if (vendorDataObj.noticeText == null || vendorDataObj.noticeText.length == 0) {
                    binding?.linearLayoutPromoCode.gone()
                } else {
                    binding?.linearLayoutPromoCode.visible()
                    binding?.textViewRestaurantDetail?.text = vendorDataObj.noticeText
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            subTotals.clear()
            // The response list replaces subTotals and must be an ArrayList at runtime for this
            // cast. A new subtotal adapter is built on each response.
            subTotals = vendorDataObj.shoppingCartTotalsList as ArrayList<ShoppingCartTotals?>
            if (isVisible) {
                cartTotalsList = vendorDataObj.shoppingCartTotalsList

                binding?.recyclerViewDetails?.adapter =
                        CartSubTotalAdapter(context, subTotals, false, null, null) { }
            } else {
                binding?.recyclerViewDetails?.adapter =
                        CartSubTotalAdapter(context, subTotals, false, null, null) { }
                Util.showToast(context, "")
            }


            // The add-on bar appears whenever recommendations exist. In basket mode the dialog
            // opens only when showDialog() is true on the recommendation.
            if (vendorDataObj.productRecommendation != null && vendorDataObj.productRecommendation.foodList != null &&
                vendorDataObj.productRecommendation.foodList.isNotEmpty()
            ) {
                productRecommendation = vendorDataObj.productRecommendation
                binding?.textViewAddOn?.text = productRecommendation?.linkTitle
                binding?.llBottomId?.visibility = View.VISIBLE

                if (cartUserDetail == null) {// listing cart only
                    if (vendorDataObj.productRecommendation.showDialog()) {
                        showRecommendationDialog()
                    }
                }
            } else {
                binding?.llBottomId?.visibility = View.GONE
            }

            if (isFirstRun) {
                isFirstRun = false
                // Runs only in basket mode and only when unavailable items were passed. It hands
                // the names and restaurant id to UnavailableItemsDialogFragment.
                if (!unavailableItems.isNullOrEmpty() && cartUserDetail == null) {// listing cart only
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                            "INTENT_UNAVAILABLE_ITEMS",
                            unavailableItems
                    )
                    bundle.putString("cartRestaurantId", this.restaurantId)

                    val unavailableItemsDialogFragment = UnavailableItemsDialogFragment()
                    unavailableItemsDialogFragment.arguments = bundle
                    if (fragmentManager != null)
                        unavailableItemsDialogFragment.show(
                                requireFragmentManager(),
                                "UnavailableItemsDialogFragment"
                        )
                }
            }
        } else {
            Util.showToast(context, "")
        }
        Util.dismissProgress()
    }

    override fun createPresenter(): CartFragmentPresenter {
        return CartFragmentPresenter()
    }

    private fun initRecyclerView() {
        binding?.recyclerViewCart?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerViewCart?.addItemDecoration(HorizontalDividerItemDecoration(context))
        binding?.recyclerViewDetails?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerViewDetails?.addItemDecoration(HorizontalDividerItemDecoration(context))
        binding?.recyclerViewCart?.isNestedScrollingEnabled = false
        binding?.recyclerViewDetails?.isNestedScrollingEnabled = false
    }

    /**
     * Collects the cart's product ids and copies cart quantities onto matching recommended items.
     * For example, cart ids [12, 40] and recommendations [40, 55] give productIds [12, 40] and
     * isUpdate true, and item 40 takes its cart quantity. Each recommended food is tagged with
     * restaurantId. The dialog opens only when a local cart with a non-zero id exists for this
     * restaurant.
     */
    fun showRecommendationDialog() {
        if (productRecommendation != null && productRecommendation!!.foodList != null && (productRecommendation != null && productRecommendation!!.foodList?.isEmpty() == false)) {
            var isUpdate = false
            val productIds = ArrayList<Int>()

            for (i in 0..foodList!!.size - 1) {
                productIds.add(foodList!![i].foodId.toInt())
                for (j in 0..productRecommendation?.foodList!!.size - 1) {
                    if (productRecommendation?.foodList?.get(j)?.foodId ?: 0 == foodList!!.get(
                                    i
                            ).foodId.toInt()
                    ) {
                        productRecommendation?.foodList?.get(j)?.setQuantity(foodList!!.get(
                                i
                        ).quantity)
                        isUpdate = true
                    }
                }
            }

            for (food in productRecommendation?.foodList!!) {
                food?.restaurantId = restaurantId
            }

            var shoppingCartId = 0

            val shoppingCart = ShoppingCart.findByRestaurantId(restaurantId)
            if (shoppingCart != null) {
                shoppingCartId = shoppingCart.shoppingCartId
            }


                if (shoppingCartId != 0) {
                    val bundle = Bundle()
                    bundle.putSerializable(
                            "INTENT_FOOD_RECOMMENDATION",
                            productRecommendation
                    )
                    bundle.putInt("INTENT_SHOPPING_CART_ID", shoppingCartId)
                    bundle.putBoolean("INTENT_IS_UPDATE", isUpdate)
                    bundle.putIntegerArrayList("INTENT_CART_PRODUCT_ID", productIds)

                    val basketDialogFragment = RecommendationsBasketDialogFragment()
                    basketDialogFragment.arguments = bundle
                    if (fragmentManager != null)
                        basketDialogFragment.show(
                                requireFragmentManager(),
                                "BASKET_DIALOG_FRAGMENT"
                        )
                }
        }
    }

    /**
     * A sticky subscription, so the most recent sticky response of this type arrives as soon as
     * onResume registers. "SUCCESS" broadcasts FavouriteEvent; any other result flips
     * selectedFood's favourite flag back, which requires selectedFood to be set.
     */
    @Subscribe(sticky = true)
    override fun makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse: GeneralSuccessResponse) {
        if (generalSuccessResponse != null && generalSuccessResponse.msgType != null
            && generalSuccessResponse.msgType == "SUCCESS"
        ) {
            EventBus.getDefault().post(FavouriteEvent(null))
        } else {
            selectedFood!!.isFavourite = !selectedFood!!.isFavourite
        }
    }

    /** Shows the title of this step (basket or review) on the toolbar. */
    fun initViews() {
        binding?.cartToolbarId?.textView?.text = toolbarTitle
    }

    /** The bottom bar repeats the checkout button. */
    fun onSecondaryButtonClicked() {
        // Runs the same click handler the checkout button uses.
        CartFragmentInitClickListenerClosure(this).onClicked()
    }

    /**
     * Public entry for reloading totals; it sums foodList again and calls the presenter.
     */
    fun reloadCartTotals() {
        loadCartDetailsFromPresenter()
    }

    companion object {
        /** Drops every basket kept on this device. */
        fun clearCart() {
            // Removes the cart items before the carts. resetCartFlags then posts CartChangeEvent,
            // so a registered CartFragment finds no foods in onEvent and finishes its host.
            CartItem.deleteAll()
            ShoppingCart.deleteAll()
            resetCartFlags()
        }

        /**
         * Marks both store menu fragments for refresh and posts CartChangeEvent. EventBus's
         * default mode delivers it in the posting thread to every registered subscriber, including
         * this fragment's onEvent.
         */
        fun resetCartFlags() {
            StoreMenuFragment.refreshMenu = true
            StoreMenuFavouriteFragment.refreshOnResume = true
            EventBus.getDefault().post(CartChangeEvent())
        }

    }
}
