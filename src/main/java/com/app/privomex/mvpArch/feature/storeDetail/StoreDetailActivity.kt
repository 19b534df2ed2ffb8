/*
 * Displays one store's detail screen from the VendorDetailDto passed in the launching intent,
 * filling the header views (logo, delivery charge, closed notice, promo, delivery messages,
 * opening hours) during onCreate. Loading runs through the presenter in a chain: onCreate requests
 * filter options, and showFilterOptions stores them and requests sub-categories for vendorId.
 * showProducts then feeds the returned categories into the shared view pager. loadStoreData sends
 * vendorId, sortType, filterList and shouldRefresh to presenter.cart, and it is reached from a
 * 1500 ms delayed post in onCreate, from appendProducts and from every LoginEvent. The cart bar is
 * rebuilt from the local food database at startup and on every CartChangeEvent, with EventBus
 * registration held from onCreate until onDestroy.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityStoreDetailBinding
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.TimeTable
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.model.restaurant.RestaurantLayout
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.viewPager.StoreDetailViewPager
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.util.UIUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.clicks
import com.app.foodmandu.util.extensions.hideSystemUI
import com.app.foodmandu.util.extensions.hideView
import com.app.foodmandu.util.extensions.loadImage
import com.app.foodmandu.util.extensions.showView
import com.app.foodmandu.util.routes.Routes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import java.util.Calendar
import java.util.Locale

class StoreDetailActivity : BaseMvpActivity<StoreDetailView, StoreDetailPresenter>(),
    StoreDetailView {
    /**
     * Pager helper obtained through getInstance in onCreate; showProducts dereferences it with !!,
     * so it must be set before that callback arrives.
     */
    var storeViewPager: StoreDetailViewPager? = null

    /**
     * Set at the start of onCreate and read with !! in every method, so no view-touching method
     * may run before onCreate inflates it.
     */
    var binding: ActivityStoreDetailBinding? = null
    private var analyticsHelper: FirebaseAnalyticsHelper? = null
    var todayTimeTable: TimeTable? = null
    var restaurant: Restaurant? = null
    var filterBottomSheet: StoreFilterBottomSheet? = null
    var vendorId: String? = null
    /**
     * Sort code passed unchanged both to presenter.cart and to setupViewPager; it starts as "REL"
     * and nothing here changes it.
     */
    var sortType: String? = "REL"

    var vendorDetail: VendorDetailDto? = null
    var selectedPosition: Int? = -1
    /**
     * A value of -1 means the intent asked for no particular food; the same convention holds for
     * initialMenuCategoryId below.
     */
    var initialFoodId: Long = -1
    var initialMenuCategoryId: Long = -1
    /**
     * Declared val, so presenter.cart and setupViewPager always receive this same list object.
     */
    val filterList = ArrayList<Int>()
    /**
     * Entries accumulate across appendProducts calls because this list is never cleared, unlike
     * restaurantLayouts.
     */
    val timeTables = ArrayList<TimeTable?>()
    var filterOptions: FilterOptionResponse? = null
    val categoryItems = ArrayList<StoreCategoryResponseItem?>()
    var subCategoryBottomSheet: StoreSubCategoryBottomSheet? = null
    var shouldRefresh = true
    val restaurantLayouts = ArrayList<Any?>()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStoreDetailBinding.inflate(layoutInflater)
        val view: View = binding!!.root
        enableEdgeToEdge()
        setContentView(view)
        view.hideSystemUI()
        // Posts loadStoreData to run 1500 ms later on the main thread, which is after the rest of
        // onCreate has already read vendorId from the intent.
        Handler(Looper.getMainLooper()).postDelayed({ this.loadStoreData() }, 1500)
        initialFoodId = intent.getLongExtra("foodId", -1)
        initialMenuCategoryId = intent.getLongExtra("menuCategoryId", -1)
        vendorDetail = getIntent().getParcelableExtra("vendorData")
        vendorId = getIntent().getStringExtra("vendorId")
        getIntent().getIntExtra("position", -1)
        val storeDetailViewPager = StoreDetailViewPager()
        storeViewPager = storeDetailViewPager.getInstance()
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        val window = this.window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(true)
        // Registration lets the two @Subscribe onEvent methods receive cart and login events; the
        // matching unregister call is in onDestroy.
        EventBus.getDefault().register(this)
        binding!!.backImage.clicks(StoreDetailActivityInitListenersClosure(this))
        binding!!.searchImage.clicks(StoreDetailActivityInitListenersClosure2(this))
        binding!!.cartBar.cartContainer.clicks(StoreDetailActivityInitListenersClosure3(this))
        binding!!.categoryImage.clicks(StoreDetailActivityInitListenersClosure4(this))
        binding!!.filterImage.clicks(StoreDetailActivityInitListenersClosure5(this))
        // Posting to the pager defers the first cart bar update to a later main-thread message,
        // after onCreate has finished.
        binding!!.viewPager.post { updateCartBar() }
        val restaurantLayoutArrayList = ArrayList<RestaurantLayout>()
        // Kotlin's toString on a null receiver yields the text "null". A missing vendorDetail
        // therefore gives an id and fields such as minimumOrderAmount of "null", while the
        // Elvis-guarded numeric and boolean fields fall back to 0, 0.0 or false.
        restaurant = Restaurant(
            vendorDetail?.id.toString(), vendorDetail?.name,
            vendorDetail?.shortName,
            vendorDetail?.address1,
            vendorDetail?.cuisine,
            vendorDetail?.vendorCoverImageName,
            vendorDetail?.vendorLogoImageName,
            vendorDetail?.minimumOrderAmount.toString(),
            vendorDetail?.isVendorClosed.toString(),
            vendorDetail?.closeNotice,
            vendorDetail?.hasDeal.toString(),
            vendorDetail?.dealDescription,
            vendorDetail?.locationLat ?: 0.0,
            vendorDetail?.locationLng ?: 0.0,
            vendorDetail?.description,
            vendorDetail?.isFavouriteVendor ?: 0,
            vendorDetail?.openingTime,
            vendorDetail?.closingTime,
            0,
            vendorDetail?.maxRecurringOrderDate,
            vendorDetail?.recurringOrderAvailableDays,
            vendorDetail?.allowAR ?: false,
            vendorDetail?.radiusAR ?: 0,
            vendorDetail?.multiVendor ?: false,
            vendorDetail?.phoneNumber1.toString(),
            vendorDetail?.phoneNumber2.toString(),
            restaurantLayoutArrayList,
            vendorDetail?.vendorWebSite,
            vendorDetail?.vendorShareLink,
            vendorDetail?.itemAddWarning,
            vendorDetail?.promoTitle,
            vendorDetail?.promoText,
            vendorDetail?.delivering ?: false,
            vendorDetail?.notDeliveryMessage,
            vendorDetail?.notDeliveryMessageColor,
            vendorDetail?.allowSortByCategory ?: false,
            vendorDetail?.beyoundHoursWarning,
            vendorDetail?.distance,
            vendorDetail?.deliveryDistanceString,
            vendorDetail?.subMenuVisibility.toString(),
            vendorDetail?.deliveryTimeInfo
        )
        binding!!.contentLayout.visibility = View.VISIBLE

        if (restaurant != null && restaurant!!.isMultivendor) {
            binding!!.logoImage.visibility = View.GONE
        } else {
            binding!!.logoImage.visibility = View.VISIBLE
            binding!!.logoImage.loadImage(restaurant?.vendorLogo)
        }

        // if delivery charge is null or empty hide the text view
        if (!vendorDetail?.deliveryCharge?.charge
                .isNullOrEmpty()
        ) {
            binding!!.openingLayout.deliveryChargeText.visibility = View.VISIBLE
            binding!!.openingLayout.deliveryChargeText.text = vendorDetail?.deliveryCharge?.charge
        } else {
            binding!!.openingLayout.deliveryChargeText.visibility = View.GONE
        }

        // change color of delivery charge text view if a 7-character color is set
        if (vendorDetail?.deliveryCharge?.color != "") {
            // Only a 7-character value such as "#1A2B3C" reaches Color.parseColor; null or other
            // lengths keep the layout's default text color.
            if (vendorDetail?.deliveryCharge?.color?.length == 7) {
                binding!!.openingLayout.deliveryChargeText.setTextColor(
                    Color.parseColor(
                        vendorDetail?.deliveryCharge?.color
                    )
                )
            }
        }

        // use smaller text sizes when the beyond hours warning says "closed now"
        if (vendorDetail?.beyoundHoursWarning?.lowercase(Locale.ROOT) == "closed now") {
            binding!!.openingLayout.deliveryChargeText.textSize = 12f
            binding!!.openingLayout.warningText.textSize = 11f
            binding!!.openingLayout.openingHoursText.textSize = 12f
        }

        // When the store counts as closed, the notice combines the store_closed_today text with
        // the close notice and puts an info icon in front.
        if (restaurant != null && restaurant!!.ifIsVendorClosed()) {
            binding!!.noticeLayout.container.visibility = View.VISIBLE
            binding!!.noticeLayout.container.setBackgroundResource(R.drawable.warning_bg)
            val cuisineText = getString(R.string.store_closed_today)
            val message = "$cuisineText${restaurant?.closeNotice}"
            val dollarStr: Spannable = SpannableString(message)
            val dollar = getDrawable(R.drawable.ic_info_red)
            dollar?.setBounds(0, 0, dollar.intrinsicWidth, dollar.intrinsicHeight)
            // The icon span covers characters 0 to 3 of the message, which are the first three
            // characters of the store_closed_today string rather than the close notice itself.
            dollarStr.setSpan(
                if (dollar != null) ImageSpan(dollar, ImageSpan.ALIGN_BASELINE) else null,
                0,
                3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding!!.noticeLayout.noticeText.text = dollarStr
        } else {
            binding!!.noticeLayout.container.visibility = View.GONE
        }

        // The promo is shown only for a non-empty title that is not exactly the text "null"; a
        // null promoText is then shown as an empty description.
        if (null != restaurant!!.promoTitle && restaurant!!.promoTitle
                .isNotEmpty() && !restaurant!!.promoTitle.equals("null", ignoreCase = false)
        ) {
            binding!!.promoLayout.container.visibility = View.VISIBLE
            binding!!.promoLayout.titleText.text = restaurant!!.promoTitle
            binding!!.promoLayout.descriptionText.text = restaurant!!.promoText ?: ""
        } else {
            binding!!.promoLayout.container.visibility = View.GONE
        }

        // A null or true isDelivering hides the warning. The warning appears only for an explicit
        // false with a non-empty message, and its color changes only when a non-empty color string
        // is given.
        if (restaurant!!.isDelivering == null || restaurant!!.isDelivering == true) {
            binding!!.notDeliveringText.visibility = View.GONE
        } else {
            if (restaurant!!.notDeliveryMessage != null && restaurant!!.notDeliveryMessage.length > 0) {
                binding!!.notDeliveringText.text = restaurant!!.notDeliveryMessage
                if (restaurant!!.notDeliveryMessageColor != null && restaurant!!.notDeliveryMessageColor.length > 0) binding!!.notDeliveringText.setTextColor(
                    Color.parseColor(restaurant!!.notDeliveryMessageColor)
                )
                binding!!.notDeliveringText.visibility = View.VISIBLE
            }
        }

        // The delivery time line is shown only for non-empty text and is hidden otherwise.
        if (restaurant!!.deliveryTimeInfo != null &&
            restaurant!!.deliveryTimeInfo.isNotEmpty()
        ) {
            binding!!.deliveryTimeText.showView()
            binding!!.deliveryTimeText.text = restaurant!!.deliveryTimeInfo
        } else {
            binding!!.deliveryTimeText.hideView()
        }
        binding!!.openingLayout.container.showView()

        // todayTimeTable is assigned only in appendProducts, so here it holds a value only if that
        // callback has already run. Otherwise the store's openingHours string is shown with the
        // short day label.
        if (todayTimeTable != null && todayTimeTable!!.isVendorClosed) {
            binding!!.openingLayout.openingHoursText.text = UIUtil.withCurrentDay(getString(R.string.vendorClosed))
        } else {
            binding!!.openingLayout.openingHoursText.text = UIUtil.withShortDayLabel(restaurant!!.openingHours)
        }

        // This is the same warning field whose "closed now" value shrank the text sizes above; any
        // non-empty value is shown on a yellow background.
        if (null != restaurant!!.beyoundHoursWarning && restaurant!!.beyoundHoursWarning.length > 0) {
            binding!!.openingLayout.warningText.setBackgroundResource(R.drawable.yellow_bg)
            binding!!.openingLayout.warningText.text = restaurant!!.beyoundHoursWarning
            binding!!.openingLayout.warningText.showView()
        } else {
            binding!!.openingLayout.warningText.hideView()
        }

        // Starts the loading chain that showFilterOptions continues.
        presenter.getFilterOptions()
    }

    /**
     * Callback with the vendor's weekly timings. It replaces restaurantLayouts with the raw list,
     * converts each entry into a TimeTable appended to timeTables, picks today's entry and then
     * requests the cart through loadStoreData.
     */
    override fun appendProducts(timeTableDataList: List<VendorTimingDto?>) {
        val timeTableArrayList = timeTables
        restaurantLayouts.clear()
        restaurantLayouts.addAll(timeTableDataList)
        try {
            if (!timeTableDataList.isEmpty()) {
                for (timeTableData: VendorTimingDto? in timeTableDataList) {
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so an entry
                    // matches only if its dayOfWeek uses the same numbering. A null entry never
                    // matches because its dayOfWeek comparison is against null.
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                    val isToday = timeTableData?.dayOfWeek == today
                    timeTableArrayList.add(
                        TimeTable(
                            timeTableData?.day, timeTableData?.dayOfWeek ?: 0,
                            timeTableData?.openingTime, timeTableData?.closingTime,
                            isToday, timeTableData?.isVendorClosed ?: false,
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The loop does not stop at the first match, so the last entry marked as today wins. With
        // no match, todayTimeTable keeps whatever value it held before.
        if (timeTableArrayList.size > 0) {
            for (timeTable: TimeTable? in timeTableArrayList) {
                if (timeTable != null && timeTable.isToday) {
                    todayTimeTable = timeTable
                }
            }
        } else {
            for (timeTable: TimeTable? in ArrayList<TimeTable?>()) {
                if (timeTable != null && timeTable.isToday) {
                    todayTimeTable = timeTable
                }
            }
        }
        loadStoreData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sums the totalPrice of every stored food for this vendor, counting a null price as 0.0, and
     * shows the cart bar only when the sum is positive. For example, prices 120.5 and 80.0 put
     * "Rs. 200.50/-" in the itemCount view and "2 Items" in the total view; a single food reads "1
     * Item".
     */
    fun updateCartBar() {
        // A null or empty vendorId queries the database with "-1".
        val foodList = FoodDbManager.getFoodsByRestaurantId(vendorId.takeUnless { it.isNullOrEmpty() } ?: "-1")
        val totalItem = foodList.size
        var totalAmount = 0.0
        for (i in foodList.indices) {
            totalAmount += foodList[i]?.totalPrice ?: 0.0
        }
        // The amount is formatted with the device's default locale, so the decimal separator
        // follows that locale.
        binding!!.cartBar.itemCount.text = String.format(
            Locale.getDefault(), "Rs. %.2f" + "/-",
            totalAmount
        )
        binding!!.cartBar.total.text = totalItem.toString() + if (totalItem > 1) " Items" else " Item"
        val animation: Animation
        if (vendorId.equals(vendorId, ignoreCase = false) && totalAmount > 0) {
            animation = AnimationUtils.loadAnimation(this, R.anim.sb_show)
            binding!!.cartBar.root.startAnimation(animation)
            binding!!.cartBar.cartContainer.visibility = View.VISIBLE
            // These companion flags are shared by every instance of the two fragment classes, so
            // they reflect the most recent cart bar update made by any store screen.
            StoreMenuFragment.extraBottomPadding = true
            StoreMenuFavouriteFragment.compactPadding = true
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.sb_hide)
            binding!!.cartBar.root.startAnimation(animation)
            binding!!.cartBar.cartContainer.visibility = View.GONE
            StoreMenuFragment.extraBottomPadding = false
            StoreMenuFavouriteFragment.compactPadding = false
        }
    }

    fun loadStoreData() {
        presenter.cart(
            vendorId?.toInt() ?: return,
            sortType,
            filterList,
            shouldRefresh
        )
    }

    public override fun createPresenter(): StoreDetailPresenter {
        val presenter = StoreDetailPresenter()
        HomeInteractor()
        return presenter
    }

    @Subscribe
    fun onEvent(cartChangeEvent: CartChangeEvent?) {
        updateCartBar()
    }

    public override fun onResume() {
        super.onResume()
        var popularStore = "RESTAURANT-${vendorId}"
        // The helper is created lazily once per activity instance and reused on later resumes.
        // Each resume logs a screen name such as "RESTAURANT-42" for vendorId "42", or
        // "RESTAURANT-null" when no id was passed.
        if (analyticsHelper == null) analyticsHelper = FirebaseAnalyticsHelper(this)
        analyticsHelper?.trackScreen(popularStore)
    }

    override fun showError() {
        // With a "review_and_add" extra, this sets the shared shouldRefreshCart flag and goes
        // back. Otherwise, and only while a connection exists, it opens this vendor's cart for a
        // logged-in user, or shows a login prompt and starts LoginActivity; without a connection
        // nothing happens.
        if (intent.hasExtra("review_and_add")) {
            BaseMvpActivity.shouldRefreshCart = true
            onBackPressed()
        } else {
            if (Util.checkInternetConnection(this)) {
                if (Util.isLoggedIn()) {
                    Routes.openCartActivity(this, vendorId, "STORE")
                } else {
                    Toast.makeText(this, getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }
    }

    override fun showFilterOptions(filterOptionResponse: FilterOptionResponse) {
        // Keeps the filter options and continues loading by requesting sub-categories for
        // vendorId.
        filterOptions = filterOptionResponse
        presenter.getSubCategories(vendorId)
    }

    /**
     * Replaces categoryItems with the response, rebuilds the pager with the current sort, filters
     * and selectedPosition, and jumps to a requested category page when the intent supplied one.
     */
    override fun showProducts(response: List<StoreCategoryResponseItem?>) {
        categoryItems.clear()
        categoryItems.addAll(response)

        val viewPager = binding!!.viewPager
        storeViewPager!!.setupViewPager(
            viewPager, supportFragmentManager,
            categoryItems,
            restaurant, sortType, filterList, shouldRefresh, selectedPosition
        )

        if (initialFoodId != -1.toLong() || initialMenuCategoryId != -1.toLong()) {
            // When both ids are positive, the pager jumps to the category page and passes the food
            // id to that page's fragment. An unknown category id falls back to index 0.
            if (initialFoodId.toInt() > 0 && initialMenuCategoryId.toInt() > 0) {
                val initialMenu = initialMenuCategoryId.toInt()
                val adapter = storeViewPager!!

                val categoryCardData =
                    adapter.categories.firstOrNull { it != null && it.categoryId == initialMenu }
                var pos = if (categoryCardData == null) 0 else adapter.categories.indexOf(
                    categoryCardData
                )


                // Pages are offset by one for a logged-in user: a category at index 2 opens page 3
                // when logged in and page 2 otherwise.
                binding!!.viewPager.setCurrentItem(if (Util.isLoggedIn()) pos + 1 else pos)
                binding!!.viewPager.let {
                    val menuFragment =
                        (adapter.adapter?.fragments?.get(it.currentItem) as StoreMenuFragment)
                    if (initialFoodId != -1L) menuFragment.pendingProductId = initialFoodId
                }
            } else if (initialMenuCategoryId != -1L && initialMenuCategoryId.toInt() > 0) {
                with(initialMenuCategoryId.toInt()) {
                    val adapter = storeViewPager!!
                    val categoryCardData =
                        adapter.categories.firstOrNull { it != null && it.categoryId == this }
                    val index = if (categoryCardData == null) 0 else adapter.categories.indexOf(
                        categoryCardData
                    )
                    binding!!.viewPager.setCurrentItem(if (Util.isLoggedIn()) index + 1 else index)
                }
            }
        }

        // The empty message depends only on whether the response list was empty, not on the pager
        // contents.
        if (response.isEmpty()) {
            binding!!.emptyText.visibility = View.VISIBLE
        } else {
            binding!!.emptyText.visibility = View.GONE
        }
    }

    @Subscribe
    fun onEvent(loginEvent: LoginEvent?) {
        loadStoreData()
    }
}
