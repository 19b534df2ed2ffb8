/*
 * Drives a store page with a vendor header, promo texts, an auto-scrolling banner carousel,
 * category tabs and two three-column grids: one for favourites and one for sub-category products.
 * On create it inflates the binding, reads the launch extras and builds the adapters, then
 * requests the store detail using the device's last known location. The presenter answers through
 * the view methods, which refill shared lists and notify the adapters. Quantity changes rewrite
 * the local food table first and then ask the presenter to sync the server cart, while cart events
 * recompute the cart bar from that table. Filter state (sort code, sold-out flag, brand ids) lives
 * in fields and is sent with every category or product load.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.activeandroid.util.Log
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.event.CartChangeEvent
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
import com.app.foodmandu.util.ImageResizeUtils
import com.app.foodmandu.util.PermissionUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.app.foodmandu.util.extensions.gone
import com.app.foodmandu.util.extensions.onClick
import com.app.foodmandu.util.extensions.visible
import com.app.foodmandu.util.routes.Routes
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale
import kotlin.math.abs

/**
 * Serves as both the MVP view the presenter calls back and a cart save listener. Most state is
 * public mutable fields shared by the view callbacks, the adapter lambdas and the bottom sheets.
 */
class StoreDetailRevampActivity : BaseMvpActivity<StoreDetailRevampView, StoreDetailRevampPresenter>(),
    StoreDetailRevampView, CartSaveListener {

    var binding: ActivityStoreDetailRevampBinding? = null

    var tabLayout: OneMartCustomTabLayout? = null

    /**
     * Passed to the tab setup on the next category response and reset to false right after, so it
     * affects only one tab rebuild.
     */
    var hasPendingFilter = false
    var isDataLoaded: Boolean = false
    @JvmField var bannerIndex = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Nullable flag; showStoreProducts only checks it against false, so null acts like true there.
     */
    var isFromSearch: Boolean? = false
    /**
     * Product to jump to and open once store products arrive; zero means none, and
     * showStoreProducts resets it to 0 after one use.
     */
    var foodId: Long = 0L
    /**
     * Currently chosen category, read from the launch extras as a Long and narrowed to Int, so a
     * missing extra gives 0.
     */
    var menuCategoryId: Int? = null
    var vendorId: String? = null
    /**
     * Sub-category to jump to when the presenter asks for SCROLL_BY_CATEGORY; null or
     * DEFAULT_VALUE means no jump, and it is cleared after one use.
     */
    var scrollCategoryId: Int? = null
    var scrollNavigation = StoreScrollNavigationEnum.NONE

    /**
     * Search term from the launch intent. While it is non-empty the paging check in the scroll
     * listener is skipped, and onCreate clears it after opening the search once.
     */
    var keyword: String? = null
    var analyticsHelper: FirebaseAnalyticsHelper? = null

    // for favourite products
    val favouriteProducts: MutableList<StoreProductsItem>? by lazy { ArrayList() }
    /**
     * Created in initStoreFavouriteAdapter; any callback that touches it before onCreate reaches
     * that call throws UninitializedPropertyAccessException.
     */
    lateinit var storeFavouriteListAdapter: StoreFavouriteListAdapter
    lateinit var favouritesGridLayoutManager: GridLayoutManager

    // for sub category and their products
    lateinit var productGridLayoutManager: GridLayoutManager
    /**
     * Receives subCategoryProducts at construction; showStoreInfo refills that list and only then
     * calls notifyDataSetChanged on this adapter.
     */
    lateinit var storeSubCategoryListRevampAdapter: StoreSubCategoryListRevampAdapter
    val subCategoryProducts: MutableList<StoreProductsItem>? by lazy { ArrayList() }

    var addToCartBottomSheet: StoreAddToCartBottomSheet? = null
    var editCartBottomSheet: StoreEditCartBottomSheet? = null
    /**
     * Filter state sent with each category and product request. The clear-filter button restores
     * these starting values: sold-out items last, sort code "REL" and no brand ids.
     */
    var showSoldOutAtBottom = true
    var sortType = "REL"
    val selectedBrandIds = ArrayList<Int>()

    var flag: Int = 0
    var isLoadingMore = false
    var pendingScrollIndex = 0

    lateinit var storePromoAdapter: StorePromoAdapter
    val promoTexts: MutableList<PromoTextDto>? by lazy { ArrayList() }

    var vendorDetail: VendorDetailV2Dto? = null

    lateinit var storePromoBannerAdapter: StorePromoBannerAdapter
    val promoBanners: MutableList<StorePromoBanner>? by lazy { ArrayList() }
    /**
     * A list must hold at least this many entries before reaching its end while idle sets
     * isLoadingMore in the scroll listener.
     */
    val maxItems = 100

    /**
     * Main-looper handlers. startupHandler hides the loader after a fixed delay, the sub-category
     * and favourite ones are handed to the adapters, and messageHandler is cleared in onDestroy.
     */
    val startupHandler by lazy { Handler(Looper.getMainLooper()) }
    val subCategoryHandler by lazy { Handler(Looper.getMainLooper()) }
    val favouriteHandler by lazy { Handler(Looper.getMainLooper()) }
    val messageHandler by lazy { Handler(Looper.getMainLooper()) }

    val startupRunnable by lazy {
        Runnable { showContent() }
    }

    /**
     * Runs the banner auto-scroll loop; removing autoScrollRunnable from it, on touch or in
     * onDestroy, stops the loop.
     */
    val handler = Handler(Looper.getMainLooper())

    // Moves the promo banner pager to the next page every 3.5 seconds
    val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (getPromoBannerCount() > 0) {
                val viewPager = binding?.vpPromoBanner
                if (viewPager != null) {
                    // ViewPager2 keeps its pages in an internal RecyclerView that is its first
                    // child, so the smooth scroll is started on that RecyclerView's layout
                    // manager.
                    val recyclerView = viewPager.getChildAt(0) as? RecyclerView
                    val layoutManager = recyclerView?.layoutManager
                    if (layoutManager != null) {
                        val nextItem = viewPager.currentItem + 1
                        val smoothScroller = object : LinearSmoothScroller(viewPager.context) {
                            // SNAP_TO_START aligns the target page's start edge with the pager's
                            // start, so the page lands fully in view.
                            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
                            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                        }
                        // Targets currentItem + 1 with no wrap-around; showVendorDetail starts the
                        // pager near the middle of the Int range, which leaves room to keep
                        // advancing.
                        smoothScroller.targetPosition = nextItem
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
            }
            // Reschedules itself on every run, even when there are no banners, so the loop
            // continues until its callbacks are removed.
            handler.postDelayed(this, 3500)
        }
    }

    /**
     * Last favourite request sent. makeFoodFavouriteUnFavouriteSuccess reads its action and
     * productId, so it must stay the item of the latest toggleFavourite call.
     */
    var favouriteItem = FavouriteItem()
    var subCategoryBottomSheet: StoreSubCategoryBottomSheet? = null
    /**
     * Filter data from the presenter; the filter icons do nothing until it is non-null.
     */
    var filterOptions: FilterOptionResponse? = null
    var filterBottomSheet: StoreFilterBottomSheet? = null
    /**
     * Category list copied in showProducts; findCategoryIndex searches it to turn a promo link's
     * category id into a tab index.
     */
    val categories = ArrayList<StoreCategoryResponseItem?>()

    /**
     * String form of the category last shown by showStoreInfo. onPromoLinkClicked compares a
     * link's category id with it to choose between reloading in place and switching tabs.
     */
    var categoryId = ""

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity is started. Whatever the cart screen returns, the cart bar is recalculated.
     */
    val cartLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateCartSummary()
        }

    companion object {
        /**
         * Zero fallback used for missing product ids and as the no-target value for
         * scrollCategoryId.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Builds and shows the filter sheet, then marks the response to match the activity's
         * current filter. Example: with sortType "REL" and selectedBrandIds [4, 9], only the
         * sorting option whose shortCode is "REL" and the brands with ids 4 and 9 are selected.
         * The sheet's apply callback calls applyFilter, which reloads categories from the
         * activity's filter fields.
         */
        @JvmStatic
        fun setupFilterSheet(
            activity: StoreDetailRevampActivity,
            response: FilterOptionResponse
        ) {

            activity.filterBottomSheet = StoreFilterBottomSheet(
                response,
                { activity.applyFilter() },
                StoreDetailUpdateHandler(activity, 1)
            )

            activity.filterBottomSheet?.show(activity.supportFragmentManager, "storeFilterBottomSheet")

            response.sortingOptions.forEach {
                it.isSelected = it.shortCode == activity.sortType
            }

            response.showSoldOutItemsAtBottom = activity.showSoldOutAtBottom

            response.brandList.forEach { brand ->
                activity.selectedBrandIds.forEach { id ->
                    if (brand.id == id) {
                        brand.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Flattens the response into one list for a three-column grid. Each sub-category gets a header
     * item, and a banner header carries a copy of its products in brandList. The sub-category's
     * products follow only when its type is "subCategory". Example: a banner with 2 items and a
     * sub-category with 3 products give 1 + 1 + 3 = 5 entries. Category -11 fills the favourites
     * list and any other fills the product list. An empty or null sub-category list hides that
     * list and shows the matching empty message.
     */
    override fun showStoreInfo(response: StoreProductResponse?) {
        // A null response gives the text "null" here; the value is only compared with promo link
        // category ids.
        categoryId = response?.categoryId.toString()
        val isFavourite = response?.categoryId == -11
        val recyclerView = if (isFavourite) binding?.rvFavourites else binding?.rvProducts
        // Scrolls back to the top before refilling, so the new content starts at its first row.
        recyclerView?.scrollToPosition(0)

        val hasData = !response?.subCategories.isNullOrEmpty()
        if (hasData) {
            recyclerView?.visibility = View.VISIBLE
            binding?.tvErrorMessage?.visibility = View.GONE

            val targetList = if (isFavourite) favouriteProducts else subCategoryProducts
            // Cleared before refilling, so each response replaces the previous content instead of
            // appending to it.
            targetList?.clear()

            response?.subCategories?.forEach { subCategory ->

                // Handle banner subcategories
                val bannerList = if (subCategory.type == "banner") {
                    subCategory.products?.let { ArrayList(it) }
                } else {
                    ArrayList()
                }

                // Add subcategory header (or banner if that's a banner type)
                targetList?.add(
                    StoreProductsItem(
                        subCategoryId = subCategory.subCategoryId,
                        type = subCategory.type,
                        subCategoryName = subCategory.name,
                        subCategoryDesc = subCategory.subCategoryDesc,
                        brandList = bannerList
                    )
                )

                // Add actual product list for normal subcategories
                if (subCategory.type == "subCategory" && targetList != null) {
                    targetList.addAll(subCategory.products ?: emptyList())
                }
            }

            // Refresh proper adapter
            if (isFavourite) storeFavouriteListAdapter.notifyDataSetChanged()
            else storeSubCategoryListRevampAdapter.notifyDataSetChanged()

        } else {
            // Show no data message
            if (isFavourite) {
                binding?.rvFavourites?.visibility = View.GONE
                showErrorMessage(R.string.no_items_in_favourite)
            } else {
                binding?.rvProducts?.visibility = View.GONE
                showErrorMessage(R.string.no_products_in_vendor)
            }
        }
    }

    /**
     * Records the category as current, hides both lists and the error text, then requests
     * products. Tab taps, the favourites icon (-11) and promo links into the shown category all
     * come through here.
     */
    fun selectCategory2(categoryId: Int?) {
        menuCategoryId = categoryId
        binding?.rvProducts?.visibility = View.GONE
        binding?.rvFavourites?.visibility = View.GONE
        binding?.tvErrorMessage?.visibility = View.GONE
        loadProductsForCategory(categoryId)
    }

    /**
     * Clears the search flag and loads without recording the category or hiding the lists; null
     * ids are ignored.
     */
    override fun selectCategory(categoryId: Int?) {
        isFromSearch = false
        if (categoryId == null) return

        loadProductsForCategory(categoryId)
    }

    /**
     * Sends the current vendor id along with the sort code, brand ids, sold-out flag and scroll
     * navigation mode; a null category id sends nothing.
     */
    fun loadProductsForCategory(categoryId: Int?) {
        if (categoryId == null) return
        presenter.loadStoreProducts(
            vendorDetail?.id,
            categoryId,
            sortType,
            selectedBrandIds,
            showSoldOutAtBottom,
            scrollNavigation
        )
    }

    /**
     * Reloads the category list, not just the products, using the current filter fields. A vendor
     * id that does not parse as an Int is sent as null.
     */
    fun applyFilter() {
        binding?.rvProducts?.visibility = View.GONE
        binding?.rvFavourites?.visibility = View.GONE
        binding?.tvErrorMessage?.visibility = View.GONE
        presenter.loadStoreCategories(
            vendorId?.toIntOrNull(),
            sortType,
            selectedBrandIds,
            showSoldOutAtBottom
        )
    }

    /**
     * Wires the favourites grid. A product tap loads its variants with the favourites flag true,
     * and quantity changes find the item by its parsed id. Favourite toggles pass isFromFavourites
     * true, so an unfavourited item is removed from this list.
     */
    fun initStoreFavouriteAdapter() {
        storeFavouriteListAdapter = StoreFavouriteListAdapter(
            favouriteProducts,
            { productId -> presenter.loadProductVariant(productId, true) },
            { productId, quantity, _ -> onQuantityChanged(productId?.toIntOrNull(), quantity.toString(), favouriteProducts?.firstOrNull { it.productId == productId?.toIntOrNull() }) },
            { productId, isFavourite -> toggleFavourite(productId.toString(), isFavourite, true) },
            { showLoginPrompt() },
            favouriteHandler,
            { link -> onPromoLinkClicked(link?.link) }
        )

        favouritesGridLayoutManager = GridLayoutManager(this, 3)

        binding?.rvFavourites?.apply {
            layoutManager = favouritesGridLayoutManager
            setHasFixedSize(true)
            adapter = storeFavouriteListAdapter
            itemAnimator = null
        }

        // Products take one column, headers and banners the full row
        favouritesGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: a product (type null) at position 5 takes 1 of the 3 spans, while a
                // header at position 0 takes all 3. Positions past the end of the list also count
                // as products.
                return if (favouriteProducts?.getOrNull(position)?.type == null) 1 else 3
            }
        }
    }

    /**
     * Same wiring as the favourites grid, with three differences: the lambdas receive the item
     * itself, variant loads pass false, and favourite toggles pass isFromFavourites false.
     */
    fun initSubCategoryAndProductAdapter() {

        storeSubCategoryListRevampAdapter = StoreSubCategoryListRevampAdapter(
            subCategoryProducts,
            { productId -> presenter.loadProductVariant(productId?.toInt(), false) },
            { quantity, item, _ -> onQuantityChanged(item.productId, quantity.toString(), item) },
            { item, isFavourite -> toggleFavourite(item.productId.toString(), isFavourite, false) },
            { showLoginPrompt() },
            subCategoryHandler,
            favouriteHandler,
            { link -> onPromoLinkClicked(link?.link) }
        )

        productGridLayoutManager = GridLayoutManager(this, 3)

        binding?.rvProducts?.apply {
            layoutManager = productGridLayoutManager
            adapter = storeSubCategoryListRevampAdapter
            itemAnimator = null
        }

        // Products take one column, headers and banners the full row
        productGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (subCategoryProducts?.getOrNull(position)?.type == null) 1 else 3
            }
        }
    }

    /**
     * Fills the header from the vendor: logos, delivery charge, opening hours, closed notice,
     * promo texts and the banner carousel. It uses the binding and both promo adapters, so it must
     * run after the init calls in onCreate; the logo loads use non-null assertions on the binding
     * views.
     */
    override fun showVendorDetail(vendor: VendorDetailV2Dto?) {
        vendorDetail = vendor

        val logoContext = binding?.ivStoreLogo?.context
        Glide.with(logoContext!!).load(vendorDetail?.vendorLogoImageName).into(binding?.ivStoreLogo!!)
        val collapsedLogoContext = binding?.ivStoreLogoCollapsed?.context
        Glide.with(collapsedLogoContext!!).load(vendorDetail?.vendorLogoImageName).into(binding?.ivStoreLogoCollapsed!!)

        if (!vendorDetail?.deliveryCharge?.firstOrNull()?.charge.isNullOrEmpty()) {
            binding?.layoutStoreOpening?.tvDeliveryCharge?.visibility = View.VISIBLE
            binding?.layoutStoreOpening?.tvDeliveryCharge?.text = vendorDetail?.deliveryCharge?.firstOrNull()?.charge
        } else {
            binding?.layoutStoreOpening?.tvDeliveryCharge?.visibility = View.GONE
        }

        // Only seven-character values such as "#FF5722" are parsed; empty, shorter or longer forms
        // keep the default text colour.
        if (vendorDetail?.deliveryCharge?.firstOrNull()?.color != "") {
            if (vendorDetail?.deliveryCharge?.firstOrNull()?.color?.length == 7) {
                vendorDetail?.deliveryCharge?.firstOrNull()?.color?.let {
                    val textColor = Color.parseColor(it)
                    binding?.layoutStoreOpening?.tvDeliveryCharge?.setTextColor(textColor)
                }
            }
        }

        // Shrinks the three header texts when the vendor is flagged closed or the notice reads
        // "closed now" in any letter case; for example, "Closed Now" matches after lowercasing.
        if (vendorDetail?.closeNotice?.lowercase(Locale.ROOT) == "closed now" || vendorDetail?.isVendorClosed == true) {
            binding?.layoutStoreOpening?.tvDeliveryCharge?.textSize = 12f
            binding?.layoutStoreOpening?.tvClosedNotice?.textSize = 11f
            binding?.layoutStoreOpening?.tvOpeningHours?.textSize = 12f
        }

        promoTexts?.clear()
        promoTexts?.addAll(vendorDetail?.promoText ?: emptyList())

        storePromoAdapter.notifyDataSetChanged()
        binding?.tvDeliveryLabel1?.text = vendorDetail?.deliveryLabel1
        binding?.tvDeliveryLabel2?.text = vendorDetail?.deliveryLabel2
        binding?.layoutStoreOpening?.tvOpeningHours?.text =
            getString(R.string.opening_time, vendorDetail?.openingTime, vendorDetail?.closingTime)

        // Vendor closed logic
        if (vendorDetail?.isVendorClosed == true) {
            binding?.layoutStoreOpening?.tvClosedNotice?.setBackgroundResource(R.drawable.rounded_button_gray)
            // Falls back to the generic temporary-closed text when the vendor supplies no notice.
            binding?.layoutStoreOpening?.tvClosedNotice?.text =
                if (vendorDetail?.closeNotice.isNullOrEmpty()) getString(R.string.temporary_closed) else vendorDetail?.closeNotice
            binding?.layoutStoreOpening?.tvClosedNotice.visible()
        } else {
            binding?.layoutStoreOpening?.tvClosedNotice.gone()
        }

        // Promo banner
        val promoBanner = vendorDetail?.promoBanner
        if (!promoBanner.isNullOrEmpty()) {

            binding?.vpPromoBanner?.visibility = View.VISIBLE
            ImageResizeUtils.resizeViewPager(this, binding?.vpPromoBanner)

            // With a single banner, the dots are hidden, swiping is blocked and any page
            // transformer is dropped, so the banner stays static.
            if (promoBanner.size == 1) {
                binding?.layoutBannerIndicator?.visibility = View.GONE
                binding?.vpPromoBanner?.isUserInputEnabled = false
                binding?.vpPromoBanner?.setPageTransformer(null)
            } else {
                binding?.layoutBannerIndicator?.visibility = View.VISIBLE
            }

            promoBanners?.clear()
            promoBanners?.addAll(promoBanner)
            storePromoBannerAdapter.notifyDataSetChanged()

            // Worked start position: Int.MAX_VALUE / 2 is 1073741823, and with 4 banners the
            // remainder is 3. The pager therefore starts at 1073741820, a multiple of 4 that maps
            // to banner 0 through position % count.
            if (promoBanner.size > 1) {
                // Start in the middle so the pager can be scrolled both ways
                binding?.vpPromoBanner?.setCurrentItem(
                    if (getPromoBannerCount() == 0) 0 else (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % getPromoBannerCount()),
                    false
                )

                // Adjacent pages get a 16 dp gap and are shrunk vertically: scaleY is 0.85 for the
                // centred page (position 0) and 0.75 one page away.
                val transformer = CompositePageTransformer()
                transformer.addTransformer(MarginPageTransformer(dpToPx(16)))
                transformer.addTransformer(ViewPager2.PageTransformer { page, position ->
                    page.scaleY = 0.75f + (1 - abs(position)) * 0.1f
                })
                binding?.vpPromoBanner?.setPageTransformer(transformer)

                val count = getPromoBannerCount()
                binding?.layoutBannerIndicator?.removeAllViews()
                // Adds one dot per banner, each with 8 px side margins; highlightPromoDot(0) then
                // marks the first.
                for (i in 0 until count) {
                    val dot = ImageView(this)
                    dot.setImageResource(R.drawable.circle_white)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(8, 0, 8, 0)
                    dot.layoutParams = params
                    binding?.layoutBannerIndicator?.addView(dot)
                }

                highlightPromoDot(0)

                // Maps the large pager position back to a banner index to move the orange dot; for
                // example, position 1073741821 with 4 banners lights dot 1.
                binding?.vpPromoBanner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(p: Int, pos: Float, pixels: Int) {
                        val realPosition = p % getPromoBannerCount()
                        highlightPromoDot(realPosition)
                    }
                })

                // The auto-scroll loop is started only for carousels with more than one banner.
                handler.postDelayed(autoScrollRunnable, 3500)
            }
        } else {
            binding?.vpPromoBanner?.visibility = View.GONE
            binding?.layoutBannerIndicator?.visibility = View.GONE
        }
    }

    fun showErrorMessage(@StringRes resId: Int) {
        binding?.tvErrorMessage?.apply {
            visibility = View.VISIBLE
            text = getString(resId)
        }
    }

    /**
     * Turns every dot white except the one at position, which turns orange; an out-of-range
     * position leaves all dots white.
     */
    fun highlightPromoDot(position: Int) {
        val childCount = binding?.layoutBannerIndicator?.childCount ?: 0
        for (i in 0 until childCount) {
            val dot = binding?.layoutBannerIndicator?.getChildAt(i) as ImageView
            dot.setImageResource(if (i == position) R.drawable.circle_orange else R.drawable.circle_white)
        }
    }

    fun getPromoBannerCount(): Int {
        return promoBanners?.size ?: 0
    }

    /**
     * Converts with the display density and truncates; for example, 16 dp at density 2.75 gives 44
     * px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * Returns -1 when no category has the id.
     */
    fun findCategoryIndex(categoryId: Int?): Int {
        return categories.indexOfFirst { it?.categoryId == categoryId }
    }

    /**
     * Jumps once to the header of scrollCategoryId in the product grid. The -25 px offset places
     * the header's top edge 25 px above the list's top padding. Both the target and the navigation
     * mode are then reset, so later loads do not repeat the jump.
     */
    fun scrollToCategoryTarget() {
        val targetId = scrollCategoryId
        if (targetId == null || targetId == DEFAULT_VALUE) {
            return
        }
        val index = findSubCategoryIndex(scrollCategoryId) ?: 0
        productGridLayoutManager.scrollToPositionWithOffset(index, -25)
        scrollNavigation = StoreScrollNavigationEnum.NONE
        scrollCategoryId = null
    }

    /**
     * Returns the index of the first flat-list entry with the id, which is the header because
     * headers are added before their products. Gives -1 if the id is absent and null only if the
     * list itself is null.
     */
    fun findSubCategoryIndex(subCategoryId: Int?): Int? {
        return subCategoryProducts?.indexOfFirst {
            it.subCategoryId == subCategoryId
        }
    }

    /**
     * Searches the sub-category list first, then favourites; the first match wins.
     */
    fun findProductById(productId: Int?): StoreProductsItem? {
        return subCategoryProducts?.find { it.productId == productId }
            ?: favouriteProducts?.find { it.productId == productId }
    }

    /**
     * Requires login and network: without login it shows the login prompt, and when logged in but
     * offline it shows the no-internet dialog. quantity must parse as an Int; for example, "2"
     * adds or updates the cart line and "0" removes it.
     */
    fun onQuantityChanged(productId: Int?, quantity: String, item: StoreProductsItem?) {

        if (!Util.isLoggedIn() || !Util.isNetworkConnected(this)) {
            if (Util.isLoggedIn()) Util.showNoInternetDialog(this) else showLoginPrompt()
            return
        }

        if (quantity.toInt() >= 1) {
            addToCart(productId, quantity, item, false)
        } else {
            removeFromCart(productId, item, false)
        }
    }

    /**
     * Only an explicit false means "Remove"; true and null both send "Add". When unfavouriting
     * from the favourites list, the item is dropped from that list at once, and the empty message
     * appears if it was the last one, before the server request goes out. The logged-out and
     * offline cases both show the login prompt.
     */
    fun toggleFavourite(productId: String, isFavourite: Boolean?, isFromFavourites: Boolean) {
        if (!Util.isLoggedIn() || !Util.isNetworkConnected(this)) {
            showLoginPrompt()
            return
        }

        val item = FavouriteItem()
        item.vendorId = vendorDetail?.id?.toString()
        item.productId = productId
        item.action = if (isFavourite == false) "Remove" else "Add"
        favouriteItem = item

        if (isFromFavourites && isFavourite == false) {
            storeFavouriteListAdapter.removeProduct(productId.toIntOrNull()) { isEmpty ->
                if (isEmpty) showErrorMessage(R.string.no_items_in_favourite)
            }
        }

        presenter.makeFoodFavouriteUnFavourite(favouriteItem, isFromFavourites)
    }

    /**
     * Only SCROLL_BY_CATEGORY acts; every other mode is ignored.
     */
    override fun scrollToNavigation(scrollNavigationEnum: StoreScrollNavigationEnum) {
        when (scrollNavigationEnum) {
            StoreScrollNavigationEnum.SCROLL_BY_CATEGORY -> {
                scrollToCategoryTarget()
            }

            else -> Unit
        }
    }

    /**
     * Does nothing offline; otherwise it opens the store search for this vendor, with a null
     * keyword for a blank search.
     */
    fun openKeywordSearch(keyword: String?) {
        if (!Util.isNetworkConnected(this)) {
            return
        }

        val token = null

        Routes.openStoreSearch(this, vendorId, token, keyword)
    }

    /**
     * Checks the link in a fixed order. A keyword opens search. A category with a product records
     * the product for showStoreProducts to open, then reloads in place if that category is already
     * shown or switches tabs otherwise. A category alone switches tabs, and otherwise a URL is
     * opened. A null link matches no branch.
     */
    fun onPromoLinkClicked(link: StorePromoLink?) {
        val linkCategoryId = link?.categoryId
        val linkProductId = link?.productId
        when {
            !link?.keyword.isNullOrEmpty() -> {
                openKeywordSearch(link?.keyword)
            }

            linkCategoryId != null && linkProductId != null -> {
                foodId = linkProductId.toLong()
                isFromSearch = true

                // Compared as text because categoryId holds the shown category's id as a string.
                if (linkCategoryId.toString() == categoryId) {
                    selectCategory2(linkCategoryId)
                } else {
                    selectTab(findCategoryIndex(linkCategoryId))
                }
            }

            linkCategoryId != null -> {
                selectTab(findCategoryIndex(linkCategoryId))
            }

            !link?.url.isNullOrEmpty() -> {
                Routes.openUrl(this, null, link?.url, "")
            }
        }
    }

    /**
     * Selects through the bound tab layout view, but only once initTabLayout has created
     * tabLayout.
     */
    fun selectTab(index: Int) {
        if (tabLayout != null) {
            val categoryTabs = binding?.tabLayoutCategories
            val tab = categoryTabs?.getTabAt(index)
            categoryTabs?.selectTab(tab, true)
        }
    }

    /**
     * Sends the vendor id, coordinates, brand filter, search flag (null counts as false) and
     * current category.
     */
    fun fetchStoreDetail() {
        presenter.loadStoreDetail(
            vendorId,
            latitude,
            longitude,
            selectedBrandIds,
            isFromSearch ?: false,
            menuCategoryId
        )
    }

    /**
     * Attaches all click, scroll, app-bar and touch listeners. It runs before the adapters are
     * created, so the handlers reach the adapters only when they fire later.
     */
    fun initListeners() {
        binding?.ivBack.onClick { onBackPressed() }
        binding?.ivSearch.onClick { openKeywordSearch(null) }
        binding?.ivBackCollapsed.onClick { onBackPressed() }
        binding?.ivSearchCollapsed.onClick { openKeywordSearch(null) }
        binding?.layoutCartBar?.cartBarContainer.onClick { openCart() }
        binding?.ivFilter.onClick { filterOptions?.let { setupFilterSheet(this, it) } }
        binding?.ivFilterCollapsed.onClick { filterOptions?.let { setupFilterSheet(this, it) } }
        binding?.ivFavourite.onClick { selectCategory2(-11) }
        // Resets the filter to the same defaults the fields start with, then reloads categories.
        binding?.ivClearFilter.onClick {
            sortType = "REL"
            showSoldOutAtBottom = true
            selectedBrandIds.clear()
            applyFilter()
        }

        // Checked only when scrolling stops. Example: 10 visible rows starting at position 95 of
        // 105 items gives 105 >= 105, so with at least 100 items loaded and no keyword,
        // isLoadingMore is set.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    val targetList = if (menuCategoryId == DEFAULT_VALUE) favouriteProducts else subCategoryProducts

                    if (!isLoadingMore && keyword.isNullOrEmpty()) {
                        if ((targetList?.size ?: 0) >= maxItems &&
                            (visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                        ) {
                            isLoadingMore = true
                        }
                    }
                }
            }
        }

        binding?.rvProducts?.addOnScrollListener(scrollListener)
        binding?.rvFavourites?.addOnScrollListener(scrollListener)

        // Show the compact toolbar once the header is collapsed
        binding?.appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val isCollapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
                // Collapsed means the offset has reached the full scroll range, for example an
                // offset of -400 with a range of 400.
                binding?.layoutCollapsedToolbar?.visibility = if (isCollapsed) View.VISIBLE else View.GONE
            }
        )

        // Pause banner auto scroll while the user touches the pager
        val carousel = binding?.vpPromoBanner
        val recyclerView = carousel?.getChildAt(0) as? RecyclerView
        // Returns false so the pager still receives every touch and can be swiped normally.
        recyclerView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> handler.removeCallbacks(autoScrollRunnable)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.postDelayed(
                    autoScrollRunnable,
                    3500
                )
            }
            false
        }
    }

    fun initPromoAdapter() {
        storePromoAdapter = StorePromoAdapter(promoTexts)

        binding?.rvPromoText?.adapter = storePromoAdapter
    }

    /**
     * Banner taps go through onPromoLinkClicked, the same handler used for promo links inside the
     * lists.
     */
    fun initPromoBannerAdapter() {
        storePromoBannerAdapter = StorePromoBannerAdapter(
            promoBanners,
            { link -> onPromoLinkClicked(link?.link) }
        )

        binding?.vpPromoBanner?.adapter = storePromoBannerAdapter
    }

    /**
     * Creates the helper that builds the tabs in showProducts; selectTab does nothing until it
     * exists.
     */
    fun initTabLayout() {
        tabLayout = OneMartCustomTabLayout()
    }

    /**
     * With location permission, the store request is sent from the last-location success callback,
     * using 0.0 for a null location. Without permission it is sent at once with 0.0, 0.0.
     */
    fun fetchUserLocationAndGetStoreDetail() {

        val locationTaskResult: (Location?) -> Unit = { location ->
            latitude = location?.latitude ?: 0.0
            longitude = location?.longitude ?: 0.0
            fetchStoreDetail()
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (PermissionUtil.hasLocationPermission(this)) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener(this) { locationTaskResult(it) }
        } else {
            latitude = 0.0
            longitude = 0.0
            fetchStoreDetail()
        }
    }

    /**
     * Needs an existing cart line for the product from CartItem; with none, nothing changes.
     * Otherwise the local food row is deleted first, then the presenter deletes the server line
     * using the stored cart ids.
     */
    fun removeFromCart(productId: Int?, food: StoreProductsItem?, isFav: Boolean) {
        if (!Util.isLoggedIn()) {
            showLoginPrompt()
            return
        }

        val foodCart = if (productId != null) {
            CartItem.getCartByProductId(productId)
        } else {
            null
        }

        if (foodCart == null) return

        FoodDbManager.deleteFoodById(productId ?: DEFAULT_VALUE)

        presenter.loadShoppingCartItemDeleteFmk(
            isFav,
            foodCart.shoppingCartItemId,
            foodCart.shoppingCartId,
            foodCart.productId
        )
    }

    /**
     * The favourites grid and the sub-category grid each expose their own single-item refresh, so
     * the flag picks the adapter.
     */
    fun refreshProduct(productId: Int?, isFavourite: Boolean) {
        if (isFavourite) {
            storeFavouriteListAdapter.notifyProductChanged(productId)
            return
        }
        storeSubCategoryListRevampAdapter.refreshProductItem(productId)
    }

    /**
     * Keeps 16 dp on the left and 8 dp on the right of both grids and sets only the bottom, so the
     * last rows stay clear of the cart bar (75 dp while it shows).
     */
    fun setListPadding(paddingDp: Int) {
        val paddingPx = dpToPx(paddingDp)
        binding?.rvProducts?.setPadding(dpToPx(16), dpToPx(0), dpToPx(8), paddingPx)
        binding?.rvFavourites?.setPadding(dpToPx(16), dpToPx(0), dpToPx(8), paddingPx)
    }

    /**
     * When logged in, it replaces the product's local food row, deleting it and saving one with
     * the new quantity, then posts the line to the server cart. A null quantity counts as 0, and
     * any other value must parse as a Float; for example, "3" gives 3.0. When logged out it only
     * shows the login prompt.
     */
    fun addToCart(productId: Int?, quantity: String?, food: StoreProductsItem?, isFav: Boolean) {

        val foodCart = FoodCart()

        foodCart.vendorId = vendorDetail?.id
        foodCart.productId = productId.toString()
        foodCart.quantity = (quantity ?: "0").toFloat()
        if (Util.isLoggedIn()) {

            val cart = FoodDbManager.getFoodById(food?.productId ?: DEFAULT_VALUE)

            val dbFood = Food("", food?.productId ?: DEFAULT_VALUE, food?.name,
                food?.price ?: 0.0,
                food?.productDesc,
                food?.isFavouriteProduct ?: false,
                0.0, 0, food?.available ?: false, false)

            dbFood.quantity = (quantity ?: "0").toFloat()

            if (cart != null) {
                FoodDbManager.deleteFoodById(food?.productId ?: DEFAULT_VALUE)
            }
            dbFood.save()

            Log.d("ChangeCartItem", foodCart.quantity.toString())
            presenter.loadShoppingCartItemPost(isFav, foodCart, productId)

        } else {
            showLoginPrompt()
        }
    }

    /**
     * Recomputes the bar from the local rows of this vendor, looking up "-1" for a null or empty
     * vendor id. Example: rows of 120.0 and 80.5 show "Rs. 200.50/-" and "2 Items", and a single
     * row shows "1 Item". A positive total slides the bar up with 75 dp list padding; otherwise it
     * slides down and the padding goes to 0.
     */
    fun updateCartSummary() {
        val carts = FoodDbManager.getFoodsByRestaurantId(vendorId.takeUnless { it.isNullOrEmpty() } ?: "-1")
        var totalAmount = 0.0
        val itemCount = carts.size

        for (i in 0 until carts.size) {
            val c = carts[i]
            totalAmount += c?.totalPrice ?: 0.0
        }

        binding?.layoutCartBar?.tvCartAmount?.text =
            String.format(Locale.getDefault(), "Rs. %.2f/-", totalAmount)
        binding?.layoutCartBar?.tvCartItemCount?.text = if (itemCount > 1) {
            "$itemCount Items"
        } else {
            "$itemCount Item"
        }

        if (vendorId.equals(vendorId, ignoreCase = false) && totalAmount > 0.0) {
            binding?.layoutCartBar?.root?.startAnimation(
                AnimationUtils.loadAnimation(
                    this@StoreDetailRevampActivity,
                    R.anim.slide_up
                )
            )
            binding?.layoutCartBar?.cartBarContainer?.visibility = View.VISIBLE
            setListPadding(75)
        } else {
            binding?.layoutCartBar?.root?.startAnimation(
                AnimationUtils.loadAnimation(
                    this@StoreDetailRevampActivity,
                    R.anim.slide_down
                )
            )
            binding?.layoutCartBar?.cartBarContainer?.visibility = View.GONE
            setListPadding(0)
        }
    }

    /**
     * Order matters here. The binding must exist before the init calls that read it, and the
     * adapters must exist before any view callback notifies them. startupRunnable hides the loader
     * after 2 seconds whatever the requests do.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ActivityStoreDetailRevampBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.root?.applyWindowInsets()
        startupHandler.postDelayed(startupRunnable, 2000)

        foodId = intent.getLongExtra("foodId", 0L)
        menuCategoryId = intent.getLongExtra("menuCategoryId", 0L).toInt()
        vendorId = intent.getStringExtra("vendorId")
        isFromSearch = intent.getBooleanExtra("isFromSearch", false)
        keyword = intent.getStringExtra("keyword")

        val currentWindow: Window = window
        WindowCompat.setDecorFitsSystemWindows(currentWindow, true)
        WindowInsetsControllerCompat(currentWindow, currentWindow.decorView).isAppearanceLightStatusBars = true

        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initListeners()
        initPromoAdapter()
        initPromoBannerAdapter()
        initTabLayout()
        initStoreFavouriteAdapter()
        initSubCategoryAndProductAdapter()
        fetchUserLocationAndGetStoreDetail()

        if (!keyword.isNullOrEmpty()) {
            openKeywordSearch(keyword)
            keyword = null // prevent reopening again
        }
    }

    /**
     * Unregisters from the bus and removes the startup, message and banner callbacks, so none of
     * them run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        startupHandler.removeCallbacks(startupRunnable)
        messageHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacks(autoScrollRunnable)
    }

    @Subscribe
    fun onEvent(event: LoginEvent?) {}

    /**
     * Every cart change posted on the bus, including those this activity posts itself, recomputes
     * the cart bar.
     */
    @Subscribe
    fun onEvent(event: CartChangeEvent?) {
        updateCartSummary()
    }

    /**
     * Reports the screen as "RESTAURANT-" plus the vendor id on every resume, creating the helper
     * only once.
     */
    override fun onResume() {
        super.onResume()

        val screenName = "RESTAURANT-$vendorId"
        if (analyticsHelper == null) {
            analyticsHelper = FirebaseAnalyticsHelper(this)
        }
        analyticsHelper?.trackScreen(screenName)
    }

    override fun cartSaved() {}

    override fun showSubCategories(categoryId: Int?, subCategories: List<*>?) {
        dismissCartBottomSheets() // the basket took the product: its sheet closes
        EventBus.getDefault().post(CartChangeEvent())
    }

    /**
     * Hides the bar without the slide animation used by updateCartSummary and removes the list
     * padding.
     */
    override fun showEmptyCart() {
        binding?.layoutCartBar?.cartBarContainer?.visibility = View.GONE
        setListPadding(0)
    }

    override fun showError() {
        showErrorMessage(R.string.generic_error_msg)
    }

    override fun showNoInternet() {
        showErrorMessage(R.string.error_no_internet)
    }

    /**
     * Overwrites the item-count text with the raw string, replacing the "n Items" form.
     */
    override fun setCartQuantity(quantity: String) {
        binding?.layoutCartBar?.tvCartItemCount?.text = quantity
    }

    override fun resetContent() {
        binding?.tvErrorMessage?.visibility = View.GONE
        binding?.layoutStoreContent?.visibility = View.GONE
    }

    override fun showLoading() {
        binding?.layoutLoading.visible()
    }

    override fun showContent() {
        binding?.layoutLoading.gone()
    }

    override fun showMainLayout() {
        binding?.layoutStoreContent?.visibility = View.VISIBLE
    }

    /**
     * Dismisses only the sheets currently visible; the references themselves are kept.
     */
    override fun dismissCartBottomSheets() {
        if (addToCartBottomSheet?.isVisible == true) {
            addToCartBottomSheet?.dismiss()
        }
        if (editCartBottomSheet?.isVisible == true) {
            editCartBottomSheet?.dismiss()
        }
    }

    /**
     * Confirming the dialog opens the login screen.
     */
    fun showLoginPrompt() {
        DialogUtil.showConfirmDialog(
            this@StoreDetailRevampActivity,
            getString(R.string.alert_needs_login_cart_title),
            getString(R.string.alert_needs_login_cart_msg),
            getString(R.string.login_to_order),
            getString(R.string.later)
        ) {
            val intent = Intent(this@StoreDetailRevampActivity, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * When opened with the review_and_add extra, it flags the cart for refresh and goes back
     * instead. Otherwise an offline tap does nothing. Logged-in users get the cart screen through
     * cartLauncher, so the bar refreshes on return, and everyone else sees a toast and the login
     * screen.
     */
    override fun openCart() {
        if (intent.hasExtra("review_and_add")) {
            BaseMvpActivity.shouldRefreshCart = true
            onBackPressed()
            return
        }
        if (Util.isNetworkConnected(this@StoreDetailRevampActivity)) {
            if (Util.isLoggedIn()) {
                val restaurantId = vendorId

                BaseMvpActivity.shouldRefreshCart = true

                val intent = Intent(this@StoreDetailRevampActivity, CartActivity::class.java)
                intent.putExtra("isCartActionbar", true)
                intent.putExtra("cartRestaurantId", restaurantId)
                intent.putExtra("STORE", "STORE")
                intent.putExtra("is_from_vendor_type_store", true)
                cartLauncher.launch(intent)
                return
            }
            Toast.makeText(
                this, getString(R.string.please_login_to_place_order), Toast.LENGTH_SHORT
            ).show()
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun createPresenter(): StoreDetailRevampPresenter {
        val presenter = StoreDetailRevampPresenter()
        HomeInteractor()
        return presenter
    }

    override fun showFilterOptions(response: FilterOptionResponse?) {
        filterOptions = response
    }

    /**
     * Rebuilds the tabs from the category list. A tab selection calls selectCategory2, and the
     * position callback keeps menuCategoryId in step. hasPendingFilter is used for this one setup
     * and then cleared. An empty list hides the tabs and shows the store-unavailable text.
     */
    override fun showProducts(response: List<StoreCategoryResponseItem?>) {
        categories.clear()
        categories.addAll(response)

        tabLayout?.setupTabs(
            this@StoreDetailRevampActivity,
            binding?.tabLayoutCategories,
            categories,
            { categoryId: Int? -> selectCategory2(categoryId) },
            menuCategoryId,
            { position: Int -> menuCategoryId = response.getOrNull(position)?.categoryId },
            hasPendingFilter
        )

        hasPendingFilter = false
        if (response.isNotEmpty()) {
            binding?.layoutCategoryTabs?.visibility = View.VISIBLE
            binding?.tvErrorMessage?.visibility = View.GONE
        } else {
            // Show no results message
            binding?.let {
                val errorView = it.tvErrorMessage
                it.layoutCategoryTabs.visibility = View.GONE
                errorView.text = getString(R.string.store_not_available)
                errorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs the pending search jump once, and only when foodId is above 0 and isFromSearch is not
     * false (null passes). It collapses the app bar and finds the first sub-category holding the
     * product. It then scrolls to that header in the flat list already built, opens the product's
     * variants and clears both fields. Example: foodId 42 inside sub-category 7 scrolls to the
     * index of 7's header.
     */
    override fun showStoreProducts(response: StoreProductResponse?) {
        if (foodId != 0L && foodId >= 0L && isFromSearch != false) {

            binding?.appBarLayout?.setExpanded(false)

            val productId = foodId.toInt()

            val targetSubCategoryId = response?.subCategories
                ?.takeIf { it.isNotEmpty() }
                ?.firstOrNull { subCategory ->
                    subCategory.products?.any { it.productId == productId } == true
                }
                ?.subCategoryId

            val targetIndex = findSubCategoryIndex(targetSubCategoryId)
            targetIndex?.let { productGridLayoutManager.scrollToPositionWithOffset(it, -25) }

            presenter.loadProductVariant(foodId.toInt(), false)

            isFromSearch = false
            foodId = 0L
        }
    }

    /**
     * Chooses the sheet by whether the product already has a local food row. Without one it opens
     * the add sheet; with one it opens the edit sheet, showing the stored quantity truncated to
     * Int (2.0 becomes 2). isFavorite is passed into every cart and favourite call made from the
     * sheets.
     */
    override fun updateFoodItem(foodItem: FoodItemsDto?, isFavorite: Boolean) {
        if (foodItem == null) return

        val target = Food(
            categoryId,
            foodItem.productId ?: DEFAULT_VALUE,
            foodItem.name,
            foodItem.price ?: 0.0,
            foodItem.productDesc,
            foodItem.isFavouriteProduct ?: false,
            foodItem.oldPrice ?: 0.0,
            foodItem.productDeliveryTargetId ?: 0,
            foodItem.available ?: false,
            foodItem.showItemImage ?: false
        )

        val food = foodItem.productId?.let {
            FoodDbManager.getFoodById(it)
        }

        if (food == null) {

            addToCartBottomSheet = StoreAddToCartBottomSheet(
                foodItem,
                { showLoginPrompt() },
                { item, quantity -> addToCart(item?.productId, quantity.toString(), findProductById(item?.productId), isFavorite) },
                { item, _ -> toggleFavourite(item?.productId.toString(), addToCartBottomSheet?.favourite, isFavorite) }
            )

            addToCartBottomSheet?.show(
                supportFragmentManager, "storeAddToCartBottomSheet"
            )
        } else {
            foodItem.quantity = food.quantity.toInt()

            editCartBottomSheet = StoreEditCartBottomSheet(
                foodItem,
                { showLoginPrompt() },
                { quantity, productId -> addToCart(productId, quantity.toString(), findProductById(productId), isFavorite) },
                { isFavourite -> toggleFavourite(foodItem.productId.toString(), isFavourite, isFavorite) },
                { _, productId -> removeFromCart(productId, findProductById(productId), isFavorite) }
            )

            editCartBottomSheet?.show(
                supportFragmentManager, "storeEditCartBottomSheet"
            )
        }
    }

    /**
     * Acts only when msgType is "SUCCESS". It sets the favourite state in the sub-category list
     * from the stored favouriteItem, and when an Add came from the favourites list it reloads
     * category -11.
     */
    override fun makeFoodFavouriteUnFavouriteSuccess(response: GeneralSuccessResponse?, isFavourite: Boolean) {
        if (response?.msgType == "SUCCESS") {
            storeSubCategoryListRevampAdapter.setProductFavourite(
                favouriteItem.action == "Add",
                favouriteItem.productId?.toInt()
            )

            if (isFavourite && favouriteItem.action == "Add") {
                loadProductsForCategory(-11)
            }
        }
    }

    /**
     * Shows the message and posts a cart change, so the bar is recomputed from the local rows.
     */
    override fun onCartUpdateFailed(msg: String?) {
        showProgress()
        showMessage(msg)
        EventBus.getDefault().post(CartChangeEvent())
    }
}
