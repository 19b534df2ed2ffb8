/*
 * Shows a store's detail screen: the header, opening hours, notices, the product tabs and a cart
 * bar, or an out-of-service page instead. The presenter calls back into the view methods below.
 * Each step puts what it learns into fields: storeId, restaurant, vendorTimings and timeTable, and
 * the sort and product settings. Later steps read those fields. For example, showStoreConfig must
 * set storeId before updateNavigation or updateCartSummary can use it. EventBus cart and login
 * events refresh the cart bar and reload the products.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import app.singlefactory.VendorTypeCheckAction
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.cart.actions.SwitchFunction
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentStoreDetailBinding
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.base.BaseMvpFragment
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.deliveryHours.DeliveryHoursBottomSheetFragment
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.TimeTable
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.model.restaurant.RestaurantLayout
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.database.ShoppingCartDbManager
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.viewPager.StoreDetailViewPager
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.util.PermissionUtil
import com.app.foodmandu.util.UIUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.loadImage
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.extensions.setGone
import com.app.foodmandu.util.extensions.setImage
import com.app.foodmandu.util.extensions.setVisible
import com.app.foodmandu.util.routes.Routes
import com.google.android.gms.location.LocationServices
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class StoreDetailFragment : BaseMvpFragment<StoreDetailFragmentView, StoreDetailFragmentPresenter>(), StoreDetailFragmentView {
    /**
     * Gets TimeTable rows from showCategories, which appends to this list and never clears it.
     */
    val subCategories = ArrayList<TimeTable?>()
    /**
     * Categories from the latest showProducts call, handed to the view pager to build its tabs.
     */
    val selectedItems = ArrayList<StoreCategoryResponseItem?>()
    var filterOptions: FilterOptionResponse? = null
    var restaurant: Restaurant? = null
    var filterBottomSheet: StoreFilterBottomSheet? = null
    var forceRefresh = true
    /**
     * The default sort, sent with sortCode, products and forceRefresh to both the pager and the
     * presenter's load action.
     */
    var sortBy: String? = "RELEVANCE"
    var sortCode: Int? = -1
    val products = ArrayList<Int>()
    /**
     * Set to zero when location permission is missing, and those zeros are what the presenter then
     * receives.
     */
    var latitude = 0.0
    var longitude = 0.0
    var timeTable: TimeTable? = null
    val vendorTimings = ArrayList<VendorTimingDto?>()
    var binding: FragmentStoreDetailBinding? = null
    var vendorDetail: VendorDetailDto? = null
    var storeId: String? = null
    var pager: StoreDetailViewPager? = null
    var subCategoryBottomSheet: StoreSubCategoryBottomSheet? = null

    override fun openCart() {
        // When the fragment was opened with "review_and_add" set to true, it sets a shared flag on
        // BaseMvpActivity and goes back, so no cart screen opens. Otherwise the cart needs a
        // connection and a logged-in user. A guest sees a message and is sent to login.
        if (this.arguments != null && this.arguments!!.getBoolean("review_and_add")) {
            BaseMvpActivity.reviewAndAdd = true
            requireActivity().onBackPressed()
        } else if (Util.checkInternetConnection(requireContext())) {
            if (Util.isLoggedIn()) {
                Routes.openCartActivity(requireContext(), storeId, "STORE")
            } else {
                Toast.makeText(requireContext(), getString(2132018258), Toast.LENGTH_SHORT).show()
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
    }

    override fun showError() {
        Util.showErrorDialog(context, getString(com.app.foodmandu.R.string.error_try_again))
    }

    override fun showFilterOptions(filterOptionResponse: FilterOptionResponse) {
        // The options must be kept before the presenter is called, so anything the action triggers
        // can read them.
        filterOptions = filterOptionResponse
        val presenter = presenter
        presenter.ifViewAttached(StoreAppInfoViewAction(presenter, storeId, 8))
    }

    override fun showProducts(response: List<*>) {
        selectedItems.clear()
        // Unchecked cast: the list is trusted to hold only StoreCategoryResponseItem or null, and
        // a wrong element type fails later, at the point of use.
        selectedItems.addAll(response as List<StoreCategoryResponseItem?>)
        binding?.let {
            // Rebuilds the pager's tabs from the new categories, using the current sort, product
            // list, forceRefresh and sortCode.
            pager?.setupViewPager(
                it.viewPager, requireActivity().supportFragmentManager,
                selectedItems, restaurant, sortBy, products, forceRefresh, sortCode
            )
        }

        // An empty response shows the empty text rather than a blank pager.
        if (response.isNotEmpty()) {
            this.binding?.emptyText?.visibility = View.GONE
        } else {
            this.binding?.emptyText?.visibility = View.VISIBLE
        }
    }

    override fun showStoreConfig(storeConfig: StoreConfig) {
        storeId = storeConfig.storeId
        // The screen name is built from the id, so a storeId of "42" is logged as "RESTAURANT-42".
        logEvent("RESTAURANT-$storeId")
        // Runs the shared runnable with code 1 on the main thread two seconds later, whichever
        // branch below is taken.
        Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(this, 1), 2000)

        // A store id of "0" is handled the same way as a store flagged out of service.
        if (storeConfig.outOfService == true || storeConfig.storeId == "0") {
            // Only an explicit false for showStoreMenu leaves the screen by switching MainActivity
            // to tab 0. Null or true falls through to the out-of-service page. The cast assumes
            // the host activity is MainActivity.
            if (storeConfig.showStoreMenu != null) {
                if (!storeConfig.showStoreMenu!!) {
                    val mainActivity = activity as MainActivity
                    mainActivity.selectTab(0)
                    return
                }
            }
            binding?.contentLayout?.visibility = View.GONE
            binding?.outOfServiceLayout?.visibility = View.VISIBLE
            binding?.let { loadImage(it.outOfServiceImage, storeConfig.image) }
            // The title and subtitle are each hidden when null or empty, so no blank text view
            // takes up space.
            if (storeConfig.title != null && storeConfig.title!!.isNotEmpty()) {
                binding?.titleText?.visibility = View.VISIBLE
                binding?.titleText?.text = storeConfig.title
            } else {
                binding?.titleText?.visibility = View.GONE
            }
            if (storeConfig.subTitle != null && storeConfig.subTitle!!.isNotEmpty()) {
                binding?.subtitleText?.visibility = View.VISIBLE
                binding?.subtitleText?.text = storeConfig.subTitle
            } else {
                binding?.subtitleText?.visibility = View.GONE
            }
            return
        }
        binding?.outOfServiceLayout?.visibility = View.GONE

        val storeDataCallback = StoreDetailFragmentGetStoreDataClosure(this)

        // With permission, the last known location goes to the store-data callback through the
        // success listener. Without it, the presenter is called at once with coordinates 0.0, 0.0.
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            requireContext()
        )
        if (PermissionUtil.hasLocationPermission(requireContext())) {
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener(requireActivity(), DispatchCallback(SwitchFunction(this, storeDataCallback, 26), 0))

        } else {
            latitude = 0.0
            longitude = 0.0
            val presenter = presenter
            presenter.ifViewAttached(VendorTypeCheckAction(presenter, storeId, 0.0, 0.0, 1))
        }

    }


    override fun createPresenter(): StoreDetailFragmentPresenter {
        return StoreDetailFragmentPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2999 is handled, and it sends the user back to tab 0 of MainActivity.
        if (requestCode == 2999) {
            val mainActivity = activity as MainActivity
            mainActivity.selectTab(0)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoreDetailBinding.inflate(inflater, container, false)
        // The binding is kept in a field for every later view update. The field is nullable, so
        // updates made before inflation do nothing.
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the guarded register in onViewCreated, so the subscription
        // lasts as long as the fragment, not just its view.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again whenever the view is recreated while the fragment lives.
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.getLong("foodId", -1)
        arguments?.getLong("menuCategoryId", -1)
        arguments?.getInt("position", -1)
        // This cast throws unless the fragment's arguments carry a StoreConfig under
        // "outOfServiceData", so callers must always supply it.
        val config = (arguments?.getSerializable("outOfServiceData") as StoreConfig)
        // The view pager helper is created lazily and shared through its instance field
        val viewPagerHolder = StoreDetailViewPager()
        if (viewPagerHolder.instance == null) {
            viewPagerHolder.instance = StoreDetailViewPager()
        }
        pager = viewPagerHolder.instance
        binding?.let {
            if (it.viewPager != null) {
                // Links the tabs to the pager. The true argument lets the tabs follow any later
                // change to the pager's adapter.
                it.tabLayout.setupWithViewPager(it.viewPager, true)
            }
        }
        binding?.actionButton?.setOnClickListener(StoreButtonClickListener(this, 0))
        val presenter = presenter
        // Starts the presenter flow for this screen with the hosting context.
        presenter.ifViewAttached(StoreAppInfoViewAction(presenter, requireContext(), 7))
    }

    override fun logEvent(screenName: String) {
        // The analytics helper is made on first use and reused afterward.
        if (analyticsHelper == null) {
            analyticsHelper = FirebaseAnalyticsHelper(requireContext())
        }
        analyticsHelper?.trackScreen(screenName)
    }

    override fun showCategories(response: List<VendorTimingDto?>) {
        val timeTables = subCategories
        // The raw timings replace any earlier ones. They also feed the delivery-hours sheet built
        // in showVendorDetail.
        this.vendorTimings.clear()
        this.vendorTimings.addAll(response)
        try {
            if (response.isNotEmpty()) {
                response.forEach {
                    // Calendar numbers days Sunday = 1 to Saturday = 7. On a Tuesday it returns 3,
                    // so only the entry with dayOfWeek 3 is marked as today. A null entry gets day
                    // 0 and is never today.
                    val isToday = it?.dayOfWeek == Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                    timeTables.add(TimeTable(it?.day, it?.dayOfWeek ?: 0, it?.openingTime, it?.closingTime, isToday, it?.isVendorClosed == true))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        (if (timeTables.size > 0) timeTables else ArrayList<TimeTable?>()).forEach {
            if (it != null && it.isToday) {
                timeTable = it
            }
        }
        // Once the timings are known, the product load is requested.
        updateNavigation()
    }

    fun updateNavigation() {
        val presenter = presenter
        // A null storeId skips the request. A non-numeric id makes toInt throw
        // NumberFormatException.
        val id = storeId?.toInt()
        if (id != null) {
            presenter.ifViewAttached(com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewAction(presenter, id, sortBy, products, forceRefresh, 3))
        }
    }

    @Subscribe
    fun onEvent(e: CartChangeEvent?) {
        // Any cart change recalculates the totals and visibility of the cart bar.
        updateCartSummary()
    }

    @Subscribe
    fun onEvent(event: LoginEvent?) {
        // After login, the products are requested again.
        updateNavigation()
    }

    override fun showVendorDetail(vendorDetail: VendorDetailDto?) {
        this.vendorDetail = vendorDetail

        val window = requireActivity().window
        // The window fits the system bars again, and dark status-bar icons are used over a light
        // background.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(true)

        val star = requireContext().getDrawable(R.drawable.ic_star_filled)
        val nonStar = requireContext().getDrawable(R.drawable.ic_star_empty)
        val half = requireContext().getDrawable(R.drawable.ic_star_half)
        val outline = requireContext().getDrawable(R.drawable.ic_star_outline)
        // Built only from the non-null timings stored by showCategories, so it shows whatever that
        // call last supplied.
        val deliveryHoursBottomSheetFragment = DeliveryHoursBottomSheetFragment(vendorTimings.filterNotNull())

        this.binding?.backImage.setClickListener(StoreDetailFragmentInitListenersClosure(this))
        this.binding?.cartBar?.cartContainer.setClickListener(StoreDetailFragmentInitListenersClosure2(this))
        this.binding?.infoImage.setClickListener(StoreDetailFragmentInitListenersClosure3(this))
        this.binding?.timingsImage.setClickListener(StoreDetailFragmentInitListenersClosure4(this))
        // Posting to the pager runs the code-0 action after the pager's next layout pass, not
        // during this method.
        binding?.viewPager?.post(DelayedActionRunnable(this, 0))


        // Maps the vendor DTO into a Restaurant. A nullable number or boolean passed through
        // toString becomes the text "null" when missing, not null. For example, a missing id
        // yields "null", and a missing minimum order amount does too.
        this.restaurant = Restaurant(
            vendorDetail?.id.toString(),
            vendorDetail?.name,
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
            ArrayList<RestaurantLayout>(),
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

        binding?.contentLayout?.visibility = View.VISIBLE
        // Multi-vendor stores show no logo. Other stores load their logo image.
        if (restaurant?.isMultivendor == true) {
            binding?.logoImage?.visibility = View.GONE
        } else {
            binding?.logoImage?.visibility = View.VISIBLE
            setImage(binding?.logoImage, restaurant?.vendorLogo)
        }

        // The delivery charge text is shown only when the charge string is non-empty.
        if (vendorDetail?.deliveryCharge?.charge != null && vendorDetail.deliveryCharge?.charge!!.isNotEmpty()) {
            binding?.openingLayout?.deliveryChargeText?.visibility = View.VISIBLE
            binding?.openingLayout?.deliveryChargeText?.text = vendorDetail.deliveryCharge?.charge
        } else {
            binding?.openingLayout?.deliveryChargeText?.visibility = View.GONE
        }

        if (vendorDetail?.deliveryCharge?.color != "") {
            // The colour is applied only when it is exactly seven characters long, the "#RRGGBB"
            // form such as "#FF0000". Any other length keeps the current text colour.
            if (vendorDetail?.deliveryCharge?.color?.length == 7) {
                binding?.openingLayout?.deliveryChargeText?.setTextColor(
                    Color.parseColor(vendorDetail.deliveryCharge?.color)
                )
            }
        }

        // Lowercasing with Locale.ROOT makes "Closed Now" match too. For such stores the three
        // opening-row texts switch to smaller sizes.
        if (vendorDetail?.beyoundHoursWarning?.lowercase(Locale.ROOT) == "closed now") {
            binding?.openingLayout?.deliveryChargeText?.textSize = 12F
            binding?.openingLayout?.warningText?.textSize = 11F
            binding?.openingLayout?.openingHoursText?.textSize = 12F
        }

        if (restaurant?.ifIsVendorClosed() == true) {
            binding?.noticeLayout?.container?.visibility = View.VISIBLE
            binding?.noticeLayout?.container?.setBackgroundResource(R.drawable.warning_bg)

            // The notice is a fixed string resource followed by the close notice. A null notice is
            // appended as the text "null".
            val closedNoticeString = getString(2132018149) + restaurant?.closeNotice
            val closedNotice = SpannableString(closedNoticeString)
            val alert = requireContext().getDrawable(R.drawable.ic_info_red)
            // ImageSpan draws a drawable within its bounds, so they are set to the icon's own size
            // first. Without them it would draw at zero size.
            alert?.setBounds(0, 0, alert.intrinsicWidth, alert.intrinsicHeight)
            val imageSpan = alert?.let {
                ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            }
            // The icon takes the place of the first three characters of the notice
            closedNotice.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.noticeLayout?.noticeText?.text = closedNotice
        } else {
            binding?.noticeLayout?.container?.visibility = View.GONE
        }

        // The promo box is hidden for a null or empty title, and for the text "null" that the DTO
        // mapping can produce.
        if (restaurant?.promoTitle != null && restaurant!!.promoTitle!!.isNotEmpty() && !restaurant?.promoTitle.equals("null")) {
            binding?.promoLayout?.container?.visibility = View.VISIBLE
            binding?.promoLayout?.titleText?.text = restaurant?.promoTitle
            binding?.promoLayout?.descriptionText?.text = restaurant?.promoText ?: ""
        } else {
            binding?.promoLayout?.container?.visibility = View.GONE
        }
        if (restaurant?.isDelivering != null) {
            // When the store is not delivering, the message shows only if it is non-empty, and its
            // colour is parsed only if one is given. If the message is empty, the view's
            // visibility is left as it was.
            if (restaurant?.isDelivering != true) {
                if (restaurant?.notDeliveryMessage != null && restaurant?.notDeliveryMessage!!.isNotEmpty()) {
                    binding?.notDeliveringText?.text = restaurant?.notDeliveryMessage
                    if (restaurant?.notDeliveryMessageColor != null && restaurant?.notDeliveryMessageColor!!.isNotEmpty()) {
                        binding?.notDeliveringText?.setTextColor(Color.parseColor(restaurant?.notDeliveryMessageColor))
                    }
                    binding?.notDeliveringText?.visibility = View.VISIBLE
                }
            } else {
                binding?.notDeliveringText?.visibility = View.GONE
            }
        } else {
            binding?.notDeliveringText?.visibility = View.GONE
        }
        if (restaurant?.deliveryTimeInfo != null && restaurant?.deliveryTimeInfo!!.isNotEmpty()) {
            setVisible(binding?.deliveryTimeText)
            binding?.deliveryTimeText?.text = restaurant?.deliveryTimeInfo
        } else {
            setGone(binding?.deliveryTimeText)
        }

        setVisible(binding?.openingLayout?.container)
        // If today's timetable marks the vendor closed, a fixed string labelled with the current
        // day is shown. Otherwise the restaurant's opening hours get a short day label.
        if (timeTable != null && timeTable!!.isVendorClosed) {
            binding?.openingLayout?.openingHoursText?.text = UIUtil.withCurrentDay(getString(2132018363))
        } else {
            binding?.openingLayout?.openingHoursText?.text = UIUtil.withShortDayLabel(restaurant?.openingHours)
        }

        // The warning banner appears only for a non-empty beyond-hours warning.
        if (restaurant?.beyoundHoursWarning != null && restaurant?.beyoundHoursWarning!!.isNotEmpty()) {
            binding?.openingLayout?.warningText?.setBackgroundResource(R.drawable.bg_opening_warning)
            binding?.openingLayout?.warningText?.text = restaurant?.beyoundHoursWarning
            setVisible(binding?.openingLayout?.warningText)
        } else {
            setGone(binding?.openingLayout?.warningText)
        }

        val presenter = presenter
        // With the header filled in, the presenter is asked to load the rest of the store.
        presenter.ifViewAttached(StoreDetailLoadAction(presenter, 1))
    }

    fun updateCartSummary() {
        val activeShoppingCart =
            ShoppingCartDbManager.getShoppingCartByRestaurantId(storeId ?: "")
        val restaurantId = if (activeShoppingCart != null) "" + activeShoppingCart.getmRestaurantId() else ""
        val selectedItems =
            FoodDbManager.getFoodsByRestaurantId(if (restaurantId == "") "-1" else restaurantId)
        val itemCount = selectedItems.size

        var sum = 0.0
        // Missing foods or prices count as 0.0. For example, items priced 150.0 and 99.5 give
        // 249.5, shown as "Rs. 249.50/-".
        for (i in selectedItems.indices) {
            sum += (selectedItems[i] as Food?)?.totalPrice ?: 0.0
        }
        var cartRestaurantId = ""
        // The cart's restaurant id is kept only when it has items. An empty cart leaves "" here,
        // so it can never match the store.
        if (selectedItems.isNotEmpty() && activeShoppingCart != null) {
            cartRestaurantId = activeShoppingCart.getmRestaurantId() ?: ""
        }
        binding?.cartBar?.itemCount?.text = String.format(
            Locale.getDefault(),
            "Rs. %.2f/-", sum
        )
        // The label is singular for counts up to 1: 1 gives "1 Item" and 2 gives "2 Items".
        binding?.cartBar?.total?.text = itemCount.toString() + if (itemCount > 1) " Items" else " Item"
        // The bar shows only when the cart belongs to this store and its total is above zero.
        val show = storeId == cartRestaurantId && sum > 0
        binding?.cartBar?.cartContainer?.visibility = if (show) View.VISIBLE else View.GONE
        // These static flags are written on every update, so the two menu fragments read the state
        // of the latest cart.
        StoreMenuFragment.extraBottomPadding = show
        StoreMenuFavouriteFragment.compactPadding = show
    }
}
