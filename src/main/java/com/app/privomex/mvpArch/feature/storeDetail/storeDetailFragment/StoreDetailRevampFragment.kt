/*
 * Drives a store detail screen that shows a vendor header, promo texts and banners, category tabs,
 * a product grid and a favourites grid, and keeps a floating cart bar in step with a local cart.
 * The flow is store config, then location, then a presenter request for store detail. The
 * presenter calls back into the view methods here (vendor detail, categories, products, filters,
 * favourite results), and those fill the shared mutable lists that the adapters read before being
 * told to refresh. Cart and favourite edits write local rows through FoodDbManager first and then
 * go through the presenter. EventBus cart events and main-thread Handlers re-sync the cart bar and
 * the grids, and the Handler callbacks are removed when the view or fragment is torn down.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.activeandroid.util.Log
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentStoreDetailRevampBinding
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.base.BaseMvpFragment
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.CartDeleteEvent
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.model.listener.CartSaveListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.PromoTextDto
import com.app.foodmandu.model.restaurant.StorePromoBanner
import com.app.foodmandu.model.restaurant.StorePromoLink
import com.app.foodmandu.model.restaurant.VendorDetailV2Dto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.database.ShoppingCartDbManager
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.OneMartCustomTabLayout
import com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore.StorePromoAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore.StorePromoBannerAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.storeFavouriteAdapter.StoreFavouriteListAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.storeSubCategoryListAdapter.StoreSubCategoryListRevampAdapter
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet
import com.app.foodmandu.util.DialogUtil
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.ImageResizeUtils
import com.app.foodmandu.util.PermissionUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.loadImage
import com.app.foodmandu.util.extensions.setSafeClickListener
import com.app.foodmandu.util.extensions.show
import com.app.foodmandu.util.routes.Routes
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.annotations.Nullable
import java.util.Locale
import kotlin.math.abs

/**
 * Acts as both the MVP view for its presenter and a CartSaveListener, and every UI write goes
 * through the nullable binding.
 */
class StoreDetailRevampFragment: BaseMvpFragment<StoreDetailRevampFragmentView,StoreDetailRevampFragmentPresenter>(),StoreDetailRevampFragmentView,CartSaveListener {
    /**
     * Set in onCreateView and never cleared, so callbacks that run after the view is gone still
     * reach the old views through it.
     */
    var binding: FragmentStoreDetailRevampBinding? = null
    /**
     * Store id taken from StoreConfig in showStoreConfig; it is read as a String for the detail
     * request and parsed to Int for loadProducts.
     */
    internal var restaurantId :String?=null
    /**
     * Coordinates stay 0.0 when location permission is missing or the last known location is null,
     * and 0.0 is what gets sent to the presenter in that case.
     */
    internal var latitude:Double=0.0
    internal var longitude:Double=0.0
    lateinit var storeDetailTabLayout: OneMartCustomTabLayout
    var filterBottomSheet: StoreFilterBottomSheet? = null
    lateinit var storeSubCategoryListRevampAdapter:StoreSubCategoryListRevampAdapter
    internal var filterOptions: FilterOptionResponse? = null
    lateinit var storeFavouriteListAdapter: StoreFavouriteListAdapter
    var subCategoryBottomSheet: StoreSubCategoryBottomSheet? = null
    internal var vendorDetail: VendorDetailV2Dto? = null
    private lateinit var storePromoAdapter: StorePromoAdapter
    /**
     * Category whose sub-category header scrollToCategory should bring into view; null or -1 means
     * there is nothing to do, and it is reset to null after one scroll.
     */
    var pendingCategoryId: Int? = null
    private var scrollOffset: Int = 0
    private var isFirstTabLoad: Boolean = false
    var addToCartBottomSheet: StoreAddToCartBottomSheet? = null
    private lateinit var productGridLayoutManager: GridLayoutManager
    var editCartBottomSheet: StoreEditCartBottomSheet? = null
    private lateinit var favouritesGridLayoutManager: GridLayoutManager
    /**
     * Product that a promo banner asked to open; showProducts consumes it, and both null and 0
     * mean nothing is pending.
     */
    private var pendingProductId: Int? = null
    var isCartSyncing = false
    var retryCount = 0
    private var selectedCategoryId: Int? = null
    /**
     * Sort code sent with each product request; the filter sheet overwrites it and marks the
     * matching sorting option as selected.
     */
    internal var sortingCode: String = "REL"
    /**
     * Brand filter kept across requests; the filter sheet replaces its contents on apply, and
     * requests and sub-category sheets receive this same list.
     */
    internal val selectedBrandIds = ArrayList<Int>()
    /**
     * Categories from showVendors; the tab layout and the sub-category sheet both receive this
     * list.
     */
    internal val storeCategories = ArrayList<StoreCategoryResponseItem?>()
    internal var showSoldOutAtBottom = true
    /**
     * Passed with each category request and reset to NONE once scrollToCategory has run.
     */
    var scrollNavigationType = StoreScrollNavigationEnum.NONE
    /**
     * Last favourite request sent, kept so that the success callback knows which product and which
     * action (Add or Remove) it confirms.
     */
    private var pendingFavouriteItem = FavouriteItem()
    /**
     * String form of the category id of the last product response, for example "-11" for
     * favourites; it is compared as text in handlePromoLink and parsed back to Int for cart delete
     * events.
     */
    var selectedCategoryKey: String? = ""
    val pageLimit = 100
    private var isTabSelectionPending: Boolean = false
    /**
     * Nullable flag: showProducts treats both true and null as pending, and only false stops the
     * product scroll.
     */
    private var isProductScrollPending : Boolean? = false
    /**
     * Flattened grid rows (sub-category headers followed by their products) that back the product
     * adapter; it is cleared and refilled in place so that the adapter keeps the same list
     * reference.
     */
    private val productItems: MutableList<StoreProductsItem>? by lazy {
        mutableListOf<StoreProductsItem>()
    }
    /**
     * Same header-plus-product layout as productItems, but for the favourites grid (category -11).
     */
    private val favouriteItems: MutableList<StoreProductsItem>? by lazy {
        mutableListOf<StoreProductsItem>()
    }

    private val promoTexts: MutableList<PromoTextDto>? by lazy {
        mutableListOf<PromoTextDto>()
    }
    private val promoBanners: MutableList<StorePromoBanner>? by lazy {
        mutableListOf<StorePromoBanner>()
    }

    private lateinit var storePromoBannerAdapter: StorePromoBannerAdapter
    /**
     * Main-thread handler for banner auto-scroll; onPause removes the auto-scroll callbacks from
     * it.
     */
    val scrollHandler = Handler(Looper.getMainLooper())
    // shows the bottom navbar again once the app bar stopped scrolling
    val scrollStopRunnable by lazy { StoreDetailRunnable(this, 0) }
    @JvmField var previousOffset = 0
    @JvmField var showDeliveringInfo = false

    /**
     * Marks the dot at position as selected and all other dots as normal; it assumes every child
     * of the indicator container is an ImageView, because the cast is not a safe one.
     */
    internal fun updateIndicators(position: Int) {
        val childCount = binding?.indicatorContainer?.childCount ?: 0
        for (i in 0 until childCount) {
            val imageView = binding?.indicatorContainer?.getChildAt(i) as ImageView
            if (i == position) {
                imageView.setImageResource(R.drawable.indicator_selected)
            } else {
                imageView.setImageResource(R.drawable.indicator_normal)
            }
        }
    }

    internal fun getPromoBannerCount(): Int = promoBanners?.size ?: 0

    // Moves the promo banner pager one page forward every 3.5 seconds
    val autoScrollRunnable = object : Runnable {
        // Moves to currentItem + 1 with a smooth scroller on the ViewPager2's inner RecyclerView,
        // so the page changes with animation, and then reposts itself even when there are no
        // banners, so it keeps running until something removes it.
        override fun run() {
            if (getPromoBannerCount() > 0) {
                binding?.promoBannerPager?.let { pager ->
                    val recyclerView = pager.getChildAt(0) as? RecyclerView
                    // The pager's first child is its internal RecyclerView; if that cast fails, no
                    // scroll happens on this tick but the repost still does.
                    recyclerView?.layoutManager?.apply {
                        val nextPage = pager.currentItem + 1
                        val smoothScroller = StoreDetailRevampFragmentSmoothScrollToNextPageSmoothScrollerClosure(pager.context)
                        smoothScroller.targetPosition = nextPage
                        this@apply.startSmoothScroll(smoothScroller)
                    }
                }
            }
            scrollHandler.postDelayed(this, 3500L)
        }
    }

    private val delayedHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val pendingRunnables by lazy {
        mutableListOf<Runnable>()
    }


    private val delayedRunnable by lazy {
        Runnable {
            fetchUserLocationAndGetStoreDetail()
        }
    }
    /**
     * When a product scroll is pending it reloads the store products, otherwise it scrolls to
     * pendingCategoryId; in both cases it refreshes the cart bar afterwards.
     */
    private val sectionCallbacks by lazy {
        Runnable {
            if (isProductScrollPending == true)
                loadProducts()
            else scrollToCategory()
            updateCartSummary()
        }
    }


    private val subCategoryHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val adapterHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    val cartHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires;
     * when the cart screen returns, the cart bar is recomputed from the local database whatever
     * the result.
     */
    private val cartLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateCartSummary()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.fragment_store_detail_revamp,container,false)
        binding=FragmentStoreDetailRevampBinding.bind(view)
        return view
    }

    /**
     * Only this callback unregisters from EventBus, so events keep arriving between onDestroyView
     * and onDestroy while the view-bound Handler callbacks have already been removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        delayedHandler.removeCallbacks(delayedRunnable)
        subCategoryHandler.removeCallbacksAndMessages(null)
        adapterHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        cartHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Drops pending callbacks whose work touches the view, so none of them run against a view that
     * is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        delayedHandler.removeCallbacks(delayedRunnable)
        subCategoryHandler.removeCallbacksAndMessages(null)
        adapterHandler.removeCallbacksAndMessages(null)
        cartHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard is needed because onViewCreated can run again for the same fragment instance,
        // and EventBus throws if a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val window = requireActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        requireContext().getDrawable(R.drawable.ic_star_filled)
        requireContext().getDrawable(R.drawable.ic_star_empty)
        requireContext().getDrawable(R.drawable.ic_star_half)
        requireContext().getDrawable(R.drawable.ic_star_outline)
        binding?.ivBack.setSafeClickListener(StoreDetailRevampFragmentInitListenersClosure(this))
        binding?.ivShare.setSafeClickListener(StoreDetailRevampFragmentInitListenersClosure2(this))
        binding?.cartBar?.cartBarContainer.setSafeClickListener(StoreDetailRevampFragmentInitListenersClosure3(this))
        binding?.ivCall.setSafeClickListener(StoreDetailRevampFragmentInitListenersClosure4(this))
        binding?.ivFavourite.setSafeClickListener(StoreDetailRevampFragmentInitListenersClosure5(this))
        binding?.ivReload.setSafeClickListener(StoreDetailRevampFragmentInitListenersClosure6(this))
        binding?.ivFilter.setSafeClickListener(StoreDetailRevampFragmentInitListenersClosure7(this))
        // Retry runs the full location-then-detail flow again, not just the last request.
        binding?.retryButton?.setOnClickListener {
            fetchUserLocationAndGetStoreDetail()
        }

        // One listener instance is shared by both grids.
        val scrollListener = StoreDetailRevampFragmentInitListenersScrollListenerClosure(this)

        binding?.rvProducts?.addOnScrollListener(scrollListener)
        binding?.rvFavourites?.addOnScrollListener(scrollListener)
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val total = appBarLayout.totalScrollRange
            // Example: with totalScrollRange 400 and verticalOffset -120, percentScrolled is 0.3,
            // which is at least 0.25, so the logo scales to 0.7; at offset -80 it is 0.2 and the
            // logo returns to 1.0. A range of 0 gives 0f, which avoids dividing by zero.
            val offset = abs(verticalOffset)
            val percentScrolled = if (total == 0) 0f else offset.toFloat() / total.toFloat()
            val scale = if (percentScrolled >= 0.25f) 0.7f else 1f
            binding?.ivVendorLogo?.animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(200)?.start()
        })

        (binding?.promoBannerPager?.getChildAt(0) as? RecyclerView)?.setOnTouchListener { touchedView, motionEvent ->
            when (motionEvent.action) {
                // A touch pauses auto-scroll and stops parent views from taking the horizontal
                // swipe; lifting or cancelling hands control back to the parents and restarts the
                // 3.5 s timer. Returning false lets the pager still handle the touch.
                MotionEvent.ACTION_DOWN -> {
                    scrollHandler.removeCallbacks(autoScrollRunnable)
                    touchedView.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    touchedView.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchedView.parent.requestDisallowInterceptTouchEvent(false)
                    scrollHandler.removeCallbacks(autoScrollRunnable)
                    scrollHandler.postDelayed(autoScrollRunnable, 3500L)
                }
            }
            false
        }
        // Adapters are built over the shared lists, so later clear and addAll calls followed by
        // notifyDataSetChanged are enough to refresh them.
        storePromoAdapter=StorePromoAdapter(promoTexts)
        binding?.rvPromoText?.adapter=storePromoAdapter

        // Promo Banner Adapter
        storePromoBannerAdapter=StorePromoBannerAdapter(promoBanners){currentItemOfPromoBanners: StorePromoBanner? ->
            val promoBanner = currentItemOfPromoBanners
            // A tap on a banner is forwarded to handlePromoLink with its link; a null banner is
            // ignored.
            promoBanner?.let { handlePromoLink(it.link) }
        }
        binding?.promoBannerPager?.adapter=storePromoBannerAdapter
        storeDetailTabLayout = OneMartCustomTabLayout()
        // Favourites adapter callbacks: add always sends quantity "1" and marks the call as coming
        // from the favourites list, a quantity change parses the String id to Int, favourite
        // toggles are sent with isFavouriteList true, and an item tap opens product detail with
        // the favourites flag.
        storeFavouriteListAdapter=StoreFavouriteListAdapter(favouriteItems,{ productId: Int? ->
            addCartItem(productId, "1", findProductItem(productId), true)
        },{ productId: String?, quantity: Int, _: Boolean ->
            updateCartQuantity(productId?.toIntOrNull(), quantity.toString(), findProductItem(productId?.toIntOrNull()))
        },{ productId: Int?, isFavourite: Boolean ->
            toggleFavourite(productId.toString(), isFavourite, true)
        },{
            showLoginPrompt()
        },adapterHandler){ item: StoreProductsItem? ->
            presenter.getProductDetail(item?.productId, true)
        }
        // Three-column grid; the span lookup decides which rows, such as headers, take more than
        // one column.
        favouritesGridLayoutManager  = GridLayoutManager(context, 3)
        binding?.rvFavourites?.apply {
            layoutManager = favouritesGridLayoutManager
            setHasFixedSize(true)
            adapter = storeFavouriteListAdapter
            itemAnimator = null
        }
        favouritesGridLayoutManager.spanSizeLookup = StoreDetailRevampFragmentInitStoreFavouriteAdapterClosure7(this)
        // Product adapter callbacks: tapping a product opens detail, a quantity change goes
        // through updateCartQuantity, a favourite toggle is sent with isFavouriteList false, and a
        // sub-category header opens a sheet that filters to that sub-category.
        storeSubCategoryListRevampAdapter=StoreSubCategoryListRevampAdapter(
            productItems,{ productId: Number? ->
                presenter.getProductDetail(productId?.toInt(), false)
            },{ quantity: Int, item: StoreProductsItem, _: Int ->
                updateCartQuantity(item.productId, quantity.toString(), item)
            },{ item: StoreProductsItem, isFavourite: Boolean ->
                toggleFavourite(item.productId.toString(), isFavourite, false)
            },{
                showLoginPrompt()
            },subCategoryHandler,adapterHandler){ item: StoreProductsItem? ->
                val subCategoryId = item?.subCategoryId
                // A header whose subCategoryId is -1 does not open the sub-category sheet.
                if (subCategoryId==-1) {
                    return@StoreSubCategoryListRevampAdapter
                }
                // The sheet receives the current sort, sold-out and brand settings, and the
                // category it reports back is loaded through selectCategory.
                subCategoryBottomSheet=StoreSubCategoryBottomSheet.newInstance(subCategoryId,restaurantId,sortingCode,showSoldOutAtBottom,storeCategories,selectedBrandIds){addCategoryId->
                    selectCategory(addCategoryId)
                }
                subCategoryBottomSheet?.show(requireActivity().supportFragmentManager,subCategoryBottomSheet?.tag)
            }
        productGridLayoutManager = GridLayoutManager(context, 3)
        binding?.rvProducts?.apply {
            layoutManager = productGridLayoutManager
            setHasFixedSize(true)
            adapter = storeSubCategoryListRevampAdapter
            itemAnimator = null
        }
        productGridLayoutManager.spanSizeLookup = StoreDetailRevampFragmentInitSubCategoryAndProductAdapterClosure7(this)
        // Called last so that every adapter and listener exists before the presenter starts
        // delivering data.
        presenter.init(requireContext())
    }

    /**
     * Fills the header from the vendor DTO; the logo loads use a non-null assertion on binding, so
     * this must run only while the view exists.
     */
    override fun showVendorDetail(vendorDetailV2Dto: VendorDetailV2Dto?) {
        vendorDetail=vendorDetailV2Dto
        Glide.with(requireContext()).load(vendorDetail?.vendorLogoImageName).into(binding?.ivVendorLogo!!)
        Glide.with(requireContext())
            .load(vendorDetail?.vendorLogoImageName)
            .into(binding?.ivCollapsedVendorLogo!!)
        // Only the first delivery charge entry is shown, and the label is hidden when its charge
        // is null or empty.
        if (!vendorDetail?.deliveryCharge?.firstOrNull()?.charge.isNullOrEmpty()) {
            binding?.storeOpening?.tvDeliveryCharge?.apply {
                visibility = View.VISIBLE
                text = vendorDetail?.deliveryCharge?.firstOrNull()?.charge
            }
        } else {
            binding?.storeOpening?.tvDeliveryCharge?.visibility = View.GONE
        }
        // The color is applied only when it has exactly 7 characters, the "#RRGGBB" form that
        // Color.parseColor accepts, for example "#1A9E4B"; any other length keeps the current text
        // color.
        if (vendorDetail?.deliveryCharge?.firstOrNull()?.color != "" && vendorDetail?.deliveryCharge?.firstOrNull()?.color?.length == 7
        ) {
            vendorDetail?.deliveryCharge?.firstOrNull()?.color?.let { color ->
                val parsedColor = Color.parseColor(color)
                binding?.storeOpening?.tvDeliveryCharge?.setTextColor(parsedColor)
            }
        }
        // Compared in lower case, so "Closed Now" also matches; a closed store gets smaller text
        // in the opening block.
        val closeNotice = vendorDetail?.closeNotice?.lowercase()
        if (closeNotice == "closed now" || vendorDetail?.isVendorClosed == true) {
            binding?.storeOpening?.tvDeliveryCharge?.textSize = 12f
            binding?.storeOpening?.tvClosedNotice?.textSize = 11f
            binding?.storeOpening?.tvOpeningHours?.textSize = 12f
        }
        promoTexts?.clear()
        promoTexts?.addAll(vendorDetail?.promoText?:emptyList())
        storePromoAdapter.notifyDataSetChanged()
        binding?.tvDeliveryLabel1?.text=vendorDetail?.deliveryLabel1
        binding?.tvDeliveryLabel2?.text=vendorDetail?.deliveryLabel2
        binding?.storeOpening?.tvOpeningHours?.text=getString(R.string.open_time,vendorDetail?.openingTime,vendorDetail?.closingTime)
        if(vendorDetail?.isVendorClosed==true){
            binding?.storeOpening?.tvClosedNotice?.apply {
                setBackgroundResource(R.drawable.bg_closed_label)
                // When closeNotice is null or empty, a generic closed text is used instead.
                text = if (!vendorDetail?.closeNotice.isNullOrEmpty()) vendorDetail?.closeNotice else getString(R.string.store_is_closed_for_now)
                visibility = View.VISIBLE
            }
        }else{
            binding?.storeOpening?.tvClosedNotice.hide()
        }

        val promoBannerList = vendorDetail?.promoBanner
        if (!promoBannerList.isNullOrEmpty()) {
            binding?.promoBannerPager?.visibility = View.VISIBLE
            ImageResizeUtils.resizeViewPager(requireContext(), binding?.promoBannerPager)

            // A single banner gets no dots, no swiping and no page transformer, and auto-scroll is
            // never started for it.
            if (promoBannerList.size == 1) {
                binding?.indicatorContainer?.visibility = View.GONE
                binding?.promoBannerPager?.isUserInputEnabled = false
                binding?.promoBannerPager?.setPageTransformer(null)
            } else {
                binding?.indicatorContainer?.visibility = View.VISIBLE
            }
            promoBanners?.clear()
            promoBanners?.addAll(promoBannerList)
            storePromoBannerAdapter.notifyDataSetChanged()
            if (promoBannerList.size > 1) {
                // Start near the middle so the pager can scroll endlessly both ways
                val startPosition = if (getPromoBannerCount() == 0) 0 else Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % getPromoBannerCount())
                // The start index is a multiple of the banner count, so it lines up with dot 0.
                // Example: with 4 banners, 1073741823 % 4 is 3, so the start is 1073741820.
                binding?.promoBannerPager?.setCurrentItem(startPosition, false)

                val transformer = CompositePageTransformer().apply {
                    addTransformer(MarginPageTransformer(dpToPx(16)))
                    // Pages beside the current one shrink vertically: position 0 gives scaleY 1.0,
                    // position ±1 gives 0.85, and ±0.5 gives 0.925.
                    addTransformer { page, position ->
                        page.scaleY = 0.85f + (1 - abs(position)) * 0.15f
                    }
                }
                binding?.promoBannerPager?.setPageTransformer(transformer)
                val indicatorsCount = getPromoBannerCount()
                binding?.indicatorContainer?.removeAllViews()
                // One dot per banner, rebuilt from scratch on each call; the margins are raw
                // pixels, not dp.
                for (i in 0 until indicatorsCount) {
                    val indicator = ImageView(context).apply {
                        setImageResource(R.drawable.indicator_normal)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(8, 0, 8, 0)
                        }
                    }
                    binding?.indicatorContainer?.addView(indicator)
                }
                updateIndicators(0)
                binding?.promoBannerPager?.registerOnPageChangeCallback(StoreDetailRevampFragmentSetPromoBannerClosure(this))
                // Auto-scroll starts 3.5 s after multiple banners are bound.
                scrollHandler.postDelayed(autoScrollRunnable, 3500L)
            }
        } else {
            binding?.promoBannerPager?.visibility = View.GONE
            binding?.indicatorContainer?.visibility = View.GONE
        }
    }

    /**
     * A null id is ignored; otherwise the category's products are requested.
     */
    override fun showCategory(categoryId: Int?) {
        if (categoryId == null) return
        loadCategoryProducts(categoryId)
    }

    /**
     * The list it is given is not used here; it only asks subscribers to refresh the cart bar.
     */
    override fun showCategoryProducts(categoryId: Int?, response: List<StoreProductsItem?>?) {
        EventBus.getDefault().post(CartChangeEvent())
    }

    /**
     * Finishes a promo-banner jump to a product: it collapses the app bar, finds the sub-category
     * that contains the product, scrolls its header near the top, opens the product's detail, and
     * then clears the pending state so the jump happens once.
     */
    override fun showProducts(response: StoreProductResponse?) {
        val pendingProductId=pendingProductId
        if (pendingProductId==null || pendingProductId==0)
            return
        if(pendingProductId>=0 && isProductScrollPending != false){
            binding?.appBarLayout?.setExpanded(false)
            // Returns null when no sub-category contains the product, and then no scroll is
            // attempted.
            val subCategoryId=response?.subCategories?.takeIf { it.isNotEmpty() }?.firstOrNull { subCategory ->
                subCategory.products?.firstOrNull { it.productId==pendingProductId } != null
            }?.subCategoryId
            findSubCategoryIndex(subCategoryId)?.let { subcategoryIndex->
                productGridLayoutManager.scrollToPositionWithOffset(subcategoryIndex,-25)
            }
            // Reads the field, not the local copy; the field still holds the same id here because
            // it is only zeroed on the line after next.
            presenter.getProductDetail(this.pendingProductId, false)
            isProductScrollPending=false
            this.pendingProductId=0
        }
    }

    override fun postCartChanged(message: String?) {
        EventBus.getDefault().post(CartChangeEvent())
    }

    /**
     * Turns a sub-category response into flat grid rows. Category -11 goes to the favourites grid
     * and any other category goes to the product grid. An empty response shows a category-specific
     * empty message instead.
     */
    override fun showMoreProducts(response: StoreProductResponse?) {
        selectedCategoryKey = (response?.categoryId).toString()
        val isFavouritesCategory = (response?.categoryId == -11)
        val recyclerView = if (isFavouritesCategory) binding?.rvFavourites else binding?.rvProducts
        recyclerView?.scrollToPosition(0)
        val data = response?.subCategories
        if (!data.isNullOrEmpty()) {
            recyclerView?.visibility = View.VISIBLE
            binding?.tvEmptyMessage?.visibility = View.GONE
            val targetList = if (isFavouritesCategory)
                favouriteItems
            else productItems
            targetList?.clear()
            // Example: subCategories [A subCategory with 2 products, B banner with 3 products]
            // gives rows [headerA, p1, p2, headerB], where headerB holds its 3 products in
            // brandList; rows of any other type become a header only.
            response.subCategories?.forEach { category ->
                val products = if (category.type == "banner") {
                    category.products?.toMutableList()
                } else {
                    arrayListOf()
                }
                val modifiedItem = StoreProductsItem(
                    subCategoryId = category.subCategoryId,
                    type = category.type,
                    subCategoryName = category.name,
                    subCategoryDesc = category.subCategoryDesc,
                    brandList = products
                )
                targetList?.add(modifiedItem)
                if (category.type=="subCategory") {
                    targetList?.addAll(category.products ?: emptyList())
                }
            }
            if (isFavouritesCategory) {
                storeFavouriteListAdapter.notifyDataSetChanged()
            } else {
                storeSubCategoryListRevampAdapter.notifyDataSetChanged()
            }
        } else {
            if (isFavouritesCategory) {
                binding?.appBarLayout?.setExpanded(true)
                binding?.rvFavourites?.visibility = View.GONE
                showEmptyMessage(R.string.empty_favourite_restaurant_title)
            } else {
                binding?.rvProducts?.visibility = View.GONE
                showEmptyMessage(R.string.give_it_an_another_go)
            }
        }
    }

    /**
     * Empty: nothing is done when the cart is saved.
     */
    override fun cartSaved() {

    }

    override fun hideContent() {
        binding?.loadingLayout.hide()
    }

    override fun showLoading() {
        binding?.loadingLayout.show()
    }

    override fun showRetry() {
        binding?.retryLayout?.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        if (addToCartBottomSheet?.isVisible == true) {
            addToCartBottomSheet?.dismiss()
        }
        if (editCartBottomSheet?.isVisible == true) {
            editCartBottomSheet?.dismiss()
        }
    }

    override fun createPresenter() = StoreDetailRevampFragmentPresenter()

    /**
     * Routing order: a store that is in service and has an id other than "0" loads its detail (a
     * null outOfService counts as in service); otherwise showStoreMenu == false sends the main
     * activity to tab 0; otherwise the out-of-service screen is shown.
     */
    override fun showStoreConfig(storeConfig: StoreConfig) {
        restaurantId = storeConfig.storeId
        logEvent("RESTAURANT-${restaurantId}")
        // Removes any queued delayed reload before a new flow starts.
        delayedHandler.removeCallbacks(delayedRunnable)
        if (storeConfig.outOfService != true && storeConfig.storeId != "0") {
            binding?.outOfServiceLayout?.visibility = View.GONE
            fetchUserLocationAndGetStoreDetail()
            return
        }
        if (storeConfig.showStoreMenu == false) {
            (activity as? MainActivity)?.selectTab(0)
            return
        }
        binding?.retryLayout?.visibility = View.GONE
        binding?.outOfServiceLayout?.visibility = View.VISIBLE
        binding?.outOfServiceImage?.loadImage(storeConfig.image)
        if (!storeConfig.title.isNullOrEmpty()) {
            binding?.tvOutOfServiceTitle?.visibility = View.VISIBLE
            binding?.tvOutOfServiceTitle?.text = storeConfig.title
        } else {
            binding?.tvOutOfServiceTitle?.visibility = View.GONE
        }
        if (!storeConfig.subTitle.isNullOrEmpty()) {
            binding?.tvOutOfServiceSubtitle?.visibility = View.VISIBLE
            binding?.tvOutOfServiceSubtitle?.text = storeConfig.subTitle
        } else {
            binding?.tvOutOfServiceSubtitle?.visibility = View.GONE
        }
        // The action button is shown only when it has a label and vendorId is not 0.
        if (!storeConfig.buttonText.isNullOrEmpty() && storeConfig.vendorId != 0) {
            binding?.outOfServiceButton?.visibility = View.VISIBLE
            binding?.outOfServiceButton?.text = storeConfig.buttonText
        } else {
            binding?.outOfServiceButton?.visibility = View.GONE
        }
        ImageLoadUtils.loadImage(binding?.outOfServiceImage, storeConfig.image)
        binding?.outOfServiceButton.setSafeClickListener(StoreDetailRevampFragmentPopulateStoreInfoClosure(this, storeConfig))
    }

    /**
     * With location permission, it reads the last known location asynchronously, uses 0.0 when
     * that location is null, and then hands off to the closure; without permission, it requests
     * store detail at once with 0.0 coordinates.
     */
    private fun fetchUserLocationAndGetStoreDetail() {
        val onLocationFetched = StoreDetailRevampFragmentFetchUserLocationAndGetStoreDetailClosure(this)
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        if (PermissionUtil.hasLocationPermission(requireContext())) {
            // Tied to the activity, so this listener is dropped when the activity stops.
            fusedLocationClient.lastLocation.addOnSuccessListener(requireActivity()) { location ->
                latitude = location?.latitude ?: 0.0
                longitude = location?.longitude ?: 0.0
                onLocationFetched.onFinish()
            }
            return
        }
        latitude = 0.0
        longitude = 0.0
        requestStoreDetail()
    }

    fun requestStoreDetail() {
        presenter.getStoreDetail(restaurantId, latitude, longitude, selectedBrandIds)
    }

    /**
     * Shows the filter sheet and then marks the current sort, sold-out flag and brands on the same
     * response object that the sheet holds. Brands are only ever set to selected here, never
     * cleared.
     */
    internal fun showFilterBottomSheet(response: FilterOptionResponse) {
        // The first callback reloads the selected category; the second stores the new sort and
        // filter values and requires sortCode and showSoldOut to be non-null.
        val bottomSheet = StoreFilterBottomSheet(response, {
            selectCategory(selectedCategoryId)
        }, { sortCode: String?, showSoldOut: Boolean?, brandIds: ArrayList<Any>, _: String? ->
            sortingCode = sortCode!!
            showSoldOutAtBottom = showSoldOut!!
            selectedBrandIds.clear()
            selectedBrandIds.addAll(brandIds as List<Int>)
        })
        filterBottomSheet = bottomSheet
        bottomSheet.show(requireActivity().supportFragmentManager, "storeFilterBottomSheet")
        for (item in response.sortingOptions) {
            item.isSelected = item.shortCode == sortingCode
        }
        response.showSoldOutItemsAtBottom = showSoldOutAtBottom
        for (item in response.brandList) {
            for (brandId in selectedBrandIds) {
                if (item.id == brandId) {
                    item.isSelected = true
                }
            }
        }
    }

    override fun showFilterOptions(response: FilterOptionResponse?) {
        filterOptions=response
    }

    /**
     * A product with no local Food row gets the add sheet; a product already in the local cart
     * gets the edit sheet, pre-filled with the stored quantity.
     */
    override fun updateFoodItem(dto: FoodItemsDto?, isFavouriteList: Boolean) {
        dto?:return
        Food(
            selectedCategoryKey,
            dto.productId ?: 0,
            dto.name,
            dto.price ?: 0.0,
            dto.productDesc,
            dto.isFavouriteProduct ?: false,
            dto.oldPrice ?: 0.0,
            dto.productDeliveryTargetId ?: 0,
            dto.available ?: false,
            dto.showItemImage ?: false
        )
        val food=dto.productId?.let {
            FoodDbManager.getFoodById(it)
        }
        if (food == null) {
            // Add sheet callbacks lead to login, add with the chosen quantity, or remove; each
            // looks the row up again by productId.
            addToCartBottomSheet=StoreAddToCartBottomSheet(dto,{
                showLoginPrompt()
            },{ item: FoodItemsDto?, quantity: Int ->
                addCartItem(item?.productId, quantity.toString(), findProductItem(item?.productId), isFavouriteList)
            },{ item: FoodItemsDto?, _: Int ->
                removeCartItem(item?.productId, findProductItem(item?.productId), isFavouriteList)
            })
            addToCartBottomSheet?.show(requireActivity().supportFragmentManager, "storeAddToCartBottomSheet")
        } else {
            dto.quantity = food.quantity.toInt()
            // Edit sheet callbacks refresh favourite state, set a new quantity, toggle favourite,
            // or remove, and each keeps the list flag the sheet was opened with.
            editCartBottomSheet=StoreEditCartBottomSheet(dto,{
                updateFavouriteState(dto.productId, isFavouriteList)
            },{ quantity: Int, productId: Int? ->
                addCartItem(productId, quantity.toString(), findProductItem(productId), isFavouriteList)
            },{ isFavourite: Boolean ->
                toggleFavourite(dto.productId.toString(), isFavourite, isFavouriteList)
            },{ _: Int, productId: Int? ->
                removeCartItem(productId, findProductItem(productId), isFavouriteList)
            })
            editCartBottomSheet?.show(requireActivity().supportFragmentManager, "storeEditCartBottomSheet")
        }
    }

    /**
     * Refreshes one product in whichever grid it belongs to.
     */
    fun updateFavouriteState(
        productId: Int?,
        isFavouriteList: Boolean
    ) {
        if (isFavouriteList) {
            storeFavouriteListAdapter.notifyProductChanged(productId)
        } else {
            storeSubCategoryListRevampAdapter.refreshProductItem(productId)
        }
    }

    internal fun showLoginPrompt() {
        DialogUtil.showAlertDialog(requireContext(),getString(R.string.generic_error_msg),getString(R.string.not_loggedin),getString(R.string.ok), getString(R.string.cancel),StoreDetailRevampFragmentShowLoginPromptClosure(this))
    }

    /**
     * Hides both grids and the empty message while the whole store product list is requested;
     * restaurantId is sent as null when it is not numeric.
     */
    internal fun loadProducts() {
        binding?.rvProducts?.visibility = View.GONE
        binding?.rvFavourites?.visibility = View.GONE
        binding?.tvEmptyMessage?.visibility = View.GONE
        presenter.loadStoreDetail(restaurantId?.toIntOrNull(),sortingCode,selectedBrandIds,showSoldOutAtBottom)
    }

    /**
     * Uses the vendor id from the loaded detail, which is null until showVendorDetail has run.
     */
    private fun loadCategoryProducts(id: Int?){
        if (id==null)
            return
        presenter.loadCategoryProducts(vendorDetail?.id,id,sortingCode,selectedBrandIds,showSoldOutAtBottom,scrollNavigationType)
    }

    /**
     * Rebuilds the tabs from the category list. Tapping the tab that is already selected does
     * nothing, and any other tab records itself and loads its products.
     */
    override fun showVendors(response: List<StoreCategoryResponseItem>) {
        storeCategories.clear()
        storeCategories.addAll(response)
        storeDetailTabLayout.setupTabs(
            requireContext(),
            binding?.tabLayout, storeCategories,
            { categoryId: Int? ->
                if (categoryId == selectedCategoryId)
                    return@setupTabs
                selectedCategoryId = categoryId
                loadCategoryProducts(categoryId)
            },
            selectedCategoryId, { position: Int ->
                (binding?.tabLayout?.getChildAt(0) as? ViewGroup)?.getChildAt(position)?.requestFocus()
            }, isFirstTabLoad
        )
        isFirstTabLoad = false
        if (response.isNotEmpty()) {
            binding?.categoryContainer?.visibility = View.VISIBLE
            binding?.tvEmptyMessage?.visibility = View.GONE
            return
        }
        // An empty category list hides the tab area and shows an empty message.
        binding?.let {
            val emptyView = it.tvEmptyMessage
            it.categoryContainer.visibility = View.GONE
            emptyView.text = getString(R.string.get_lost_in_desserts)
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The analytics helper is created on first use and then reused.
     */
    override fun logEvent(s: String) {
        if (analyticsHelper == null) {
            analyticsHelper = FirebaseAnalyticsHelper(requireContext())
        }
        analyticsHelper?.trackScreen(s)
    }

    private fun showEmptyMessage(messageResId: Int) {
        binding?.tvEmptyMessage?.apply {
            visibility = View.VISIBLE
            text = getString(messageResId)
        }
    }

    /**
     * Unlike the tab callback, this reloads even when catId is already selected.
     */
    private fun selectCategory(catId: Int?) {
        selectedCategoryId = catId
        binding?.rvProducts?.visibility = View.GONE
        binding?.rvFavourites?.visibility = View.GONE
        binding?.tvEmptyMessage?.visibility = View.GONE
        loadCategoryProducts(catId)
    }

    /**
     * The bottom padding leaves room for the cart bar: 132 dp when it is shown and 57 dp when it
     * is hidden.
     */
    private fun setContentPadding(dp: Int) {
        binding?.apply {
            rvProducts.setPadding(dpToPx(16), dpToPx(0), dpToPx(8), dpToPx(dp))
            rvFavourites.setPadding(dpToPx(16), dpToPx(0), dpToPx(8), dpToPx(dp))
        }
    }

    /**
     * Converts with the screen density and truncates. Example: 16 dp at density 2.0 is 32 px, and
     * at 1.5 it is 24 px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * Expects a numeric quantity string. A value of 1 or more is added or updated, while 0 or less
     * removes the item; a user who is not logged in or not verified gets the login prompt instead.
     */
    fun updateCartQuantity(
        productId: Int?,
        quantity: String,
        item: StoreProductsItem?,
    ) {
        if (!(Util.isLoggedIn() && Util.isUserVerified(context))) {
            showLoginPrompt()
            return
        }
        if (quantity.toInt() >= 1) {
            addCartItem(productId, quantity, item, false)
        } else {
            removeCartItem(productId, item,false)
            return
        }
    }

    /**
     * Searches store products before favourites and returns the first match, or null when the id
     * is in neither list.
     */
    fun findProductItem(productId: Int?): StoreProductsItem? {
        return productItems?.firstOrNull { it.productId == productId }
            ?: favouriteItems?.firstOrNull { it.productId == productId }
    }

    /**
     * Writes the local Food row before the server call: any existing row is deleted and a fresh
     * one is saved with the new quantity, so the cart bar reflects it at once. A null quantity
     * counts as "0", and a user who is not logged in only gets the login prompt.
     */
    private fun addCartItem(
        productId: Int?,
        quantity: String?,
        item: StoreProductsItem?,
        isFavouriteList: Boolean
    ) {
        val cartDetails = FoodCart()
        cartDetails.vendorId = vendorDetail?.id
        cartDetails.productId = productId.toString()
        cartDetails.quantity = (quantity ?: "0").toFloat()
        if (Util.isLoggedIn()) {
            val newQuantity = quantity ?: "0"
            val food = FoodDbManager.getFoodById(item?.productId ?: 0)
            val updatedFood = Food(
                "",
                item?.productId ?: 0,
                item?.name,
                item?.price ?: 0.0,
                item?.productDesc,
                item?.isFavouriteProduct ?:false,
                0.0,
                0,
                item?.available ?:false,
                false
            )
            updatedFood.quantity = newQuantity.toFloat()
            if (food != null) {
                FoodDbManager.deleteFoodById(item?.productId ?: 0)
            }
            updatedFood.save()
            Log.d("ChangeCartItem", cartDetails.quantity.toString())
            presenter.addCartItem(
                isFavouriteList,
                cartDetails,
                productId,
            )
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Returns without any change when there is no CartItem for the product; otherwise it deletes
     * the local Food row and sends the server ids of that cart line to the presenter.
     */
    fun removeCartItem(
        productId: Int?,
        item: StoreProductsItem?,
        isFavouriteList: Boolean
    ) {
        if (!Util.isLoggedIn()) {
            showLoginPrompt()
            return
        }
        val foodCart: CartItem = productId?.let { CartItem.getCartByProductId(it) } ?: return
        FoodDbManager.deleteFoodById(productId ?: 0)
        presenter.removeCartItem(
            isFavouriteList,
            foodCart.shoppingCartItemId,
            foodCart.shoppingCartId,
            foodCart.productId,
        )
    }

    /**
     * Only an explicit false means Remove, so both null and true send Add. When unfavouriting from
     * the favourites grid, the product leaves that grid before the server replies.
     */
    internal fun toggleFavourite(
        productId: String,
        isFavourite: Boolean?,
        isFavouriteList: Boolean
    ) {
        if (!Util.isLoggedIn() || !Util.isUserVerified(requireActivity())) {
            showLoginPrompt()
            return
        }
        val favouriteItem = FavouriteItem()
        favouriteItem.vendorId = vendorDetail?.id?.toString()
        favouriteItem.productId = productId
        favouriteItem.action = if (isFavourite == false) {
            "Remove"
        } else {
            "Add"}
        // Stored so that the success callback can apply the same action to the product grid.
        pendingFavouriteItem = favouriteItem
        if (isFavouriteList && isFavourite == false) {
            storeFavouriteListAdapter.removeProduct(productId.toIntOrNull()){
            }
        }
        presenter.toggleFavourite(pendingFavouriteItem,isFavouriteList)
    }

    /**
     * Applies a confirmed favourite change only when msgType equals "SUCCESS", case-sensitive.
     * After an Add from the favourites list, it reloads category -11 so the new item appears.
     */
    @Subscribe(sticky = true)
    override fun makeFoodFavouriteUnFavouriteSuccess(response: GeneralSuccessResponse?, isFavouriteList: Boolean) {
        val msgType = response?.msgType
        if (msgType != null && msgType.equals("SUCCESS")) {
            storeSubCategoryListRevampAdapter.setProductFavourite(
                pendingFavouriteItem.action == "Add",
                pendingFavouriteItem.productId?.toInt()
            )
            if (isFavouriteList && pendingFavouriteItem.action == "Add") {
                loadCategoryProducts(-11)
            }
        }
    }

    /**
     * Moves pendingCategoryId's header near the top of the product grid (offset -25 px) and clears
     * the pending state, so the scroll happens once.
     */
    fun scrollToCategory() {
        if (pendingCategoryId == -1 || pendingCategoryId == null)
            return
        var position = findSubCategoryIndex(pendingCategoryId)
        if (position == null)
            position=0
        productGridLayoutManager.scrollToPositionWithOffset(position,-25)
        scrollNavigationType = StoreScrollNavigationEnum.NONE
        pendingCategoryId = null
    }

    /**
     * Returns -1 when no row matches, and null only when the list is null.
     */
    private fun findSubCategoryIndex(subCategoryId: Int?): Int? {
        return productItems?.indexOfFirst { it.subCategoryId == subCategoryId }
    }

    /**
     * Gives the tab index of the category, or -1 when it has no tab; selectTab ignores -1.
     */
    fun findCategoryIndex(categoryId: Int?): Int {
        return storeDetailTabLayout.categories.indexOfFirst { it?.categoryId == categoryId }
    }

    /**
     * The first matching case wins, in this order: keyword search, then category plus product,
     * then category only, then URL. A link with both a keyword and a URL opens only the search.
     */
    fun handlePromoLink(promoLink: StorePromoLink?) {
        when {
            !promoLink?.keyword.isNullOrEmpty() -> {
                openKeywordRoute(promoLink?.keyword)
            }
            promoLink?.categoryId != null && promoLink.productId != null -> {
                pendingProductId = promoLink.productId
                isProductScrollPending=true
                // If the target category is already loaded, it is reloaded directly, because
                // selecting a tab that is already selected would not load anything.
                if (promoLink.categoryId.toString() == selectedCategoryKey)
                    selectCategory(promoLink.categoryId)
                else {
                    val categoryIndex = findCategoryIndex(promoLink.categoryId)
                    selectTab(categoryIndex)
                }
            }
            promoLink?.categoryId != null -> {
                val categoryIndex = findCategoryIndex(promoLink.categoryId)
                selectTab(categoryIndex)
            }
            !promoLink?.url.isNullOrEmpty() -> {
                Routes.openUrl(context, null, promoLink?.url, "")
            }
        }
    }

    /**
     * Restarts banner auto-scroll after a pause, but only when there are banners.
     */
    override fun onResume() {
        super.onResume()
        if (getPromoBannerCount() > 0) {
            scrollHandler.postDelayed(autoScrollRunnable, 3500L)
        }
    }

    override fun onPause() {
        super.onPause()
        scrollHandler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * An index of -1 is ignored; any other index selects that tab, which triggers the tab layout's
     * selection callback.
     */
    fun selectTab(index: Int) {
        if (index != -1) {
            storeDetailTabLayout.let {
                val tabLayout = binding?.tabLayout
                val tab = tabLayout?.getTabAt(index)
                tabLayout?.selectTab(tab, true)
            }
        }
    }

    fun openKeywordRoute(
        keyword: String?
    ) {
        // When there is no network, nothing happens and no message is shown.
        if (Util.isNetworkConnected(requireContext())) {
            Routes.openStoreSearch(
                requireContext(),
                restaurantId,
                null,
                keyword
            )
        }
    }

    /**
     * When opened with "review_and_add", it marks the previous screen for refresh and goes back
     * instead of opening the cart. Offline, it does nothing. A logged-in user gets the cart
     * through cartLauncher, so the cart bar updates on return; anyone else is sent to login.
     */
    override fun openCart() {
        if (arguments?.getBoolean("review_and_add") == true) {
            BaseMvpActivity.shouldRefresh = true
            requireActivity().onBackPressed()
            return
        }
        if (Util.isNetworkConnected(requireContext())) {
            if (Util.isLoggedIn()) {
                val cartRestaurantId = restaurantId
                BaseMvpActivity.shouldRefresh = true
                val intent = Intent(context, CartActivity::class.java)
                intent.putExtra("isCartActionbar", true)
                intent.putExtra("cartRestaurantId", cartRestaurantId)
                intent.putExtra("STORE", "STORE")
                intent.putExtra("is_from_vendor_type_store", true)
                cartLauncher.launch(intent)
                return
            }
            Toast.makeText(requireContext(), getString(2132018258), Toast.LENGTH_SHORT).show()
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    @Subscribe
    fun onEvent(loginEvent: LoginEvent?) {

    }

    /**
     * Only SCROLL_BY_CATEGORY leads to a scroll; every other value is ignored.
     */
    override fun scrollToNavigation(scrollNavigationEnum: StoreScrollNavigationEnum) {
        when(scrollNavigationEnum) {
            StoreScrollNavigationEnum.SCROLL_BY_CATEGORY -> {
                scrollToCategory()
            }
            else -> {}
        }
    }

    @Subscribe
    fun onEvent(@Nullable cartChanged: CartChangeEvent?) {
        updateCartSummary()
    }

    /**
     * Redraws only the grid of the category loaded last; the "-11" key selects the favourites
     * grid.
     */
    @Subscribe
    fun onEvent(@Nullable cartChanged: CartDeleteEvent?) {
        val categoryId=selectedCategoryKey?.toIntOrNull()
        if (categoryId==-11){
            storeFavouriteListAdapter.notifyDataSetChanged()
        }else{
            storeSubCategoryListRevampAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the cart bar from local data. The count is the number of Food rows and the amount
     * is the sum of their totalPrice values. Example: rows at 200.0 and 250.5 show "Rs. 450.50/-"
     * and "2 Items", while a single row shows "1 Item".
     */
    override fun updateCartSummary() {
        // A null restaurantId is looked up as an empty id.
        val shoppingCart=ShoppingCartDbManager.getShoppingCartByRestaurantId(restaurantId ?: "")
        val cartVendorId=shoppingCart?.let {
            "${it.getmRestaurantId()}"
        }?:""
        // With no cart for this store, foods are queried for "-1", which gives an empty list and
        // hides the bar.
        val foods = FoodDbManager.getFoodsByRestaurantId(cartVendorId.ifEmpty { "-1" })
        val count = foods.size

        var amount = 0.0
        for (i in 0 until foods.size) {
            amount += foods[i]?.totalPrice ?: 0.0
        }
        val vendorId = if (foods.isNotEmpty()) {
            shoppingCart?.let { it.getmRestaurantId() ?: "" } ?: ""
        } else ""
        binding?.cartBar?.tvCartAmount?.text = String.format(Locale.getDefault(), "Rs. %.2f/-", amount)
        binding?.cartBar?.tvCartItemCount?.text = "$count${if (count>1) " Items" else " Item"}"
        // The bar is shown only when this store owns the cart and the total is above 0; otherwise
        // it is hidden and the grids get the smaller bottom padding.
        if(restaurantId.equals(vendorId, false) && amount>0){
            binding?.cartBar?.cartBarContainer?.visibility=View.VISIBLE
            setContentPadding(132)
        }else{
            binding?.cartBar?.cartBarContainer?.visibility=View.GONE
            setContentPadding(57)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This request code switches the main activity to tab 0.
        if (requestCode == 2999) {
            (activity as? MainActivity)?.selectTab(0)
        }
    }
}
