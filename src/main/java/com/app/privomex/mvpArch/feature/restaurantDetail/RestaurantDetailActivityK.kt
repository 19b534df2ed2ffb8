/*
 * Builds a restaurant's page through a chain of callbacks. onCreate wires the header buttons and
 * then looks for a position, and loadRestaurant sends vendorId and that position to the presenter.
 * showRestaurant stores the restaurant and asks for its menu, and showSubCategories turns the
 * menu's FoodMenuDto list into Category and FoodMenu objects before showMenu hands them to the
 * view pager and tab layout. The categories and favouriteFoodMenus lists are refilled in place and
 * shared with the pager, the category sheet and the menu search. The cart bar is recomputed from
 * this restaurant's stored Food rows on resume and on every CartChangeEvent.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityRestaurantDetailNewBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.listener.OnCategoryBottomSheetClickListener
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.FoodMenuDto
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.bottomSheetCategoryList.CategoryListBottomSheet
import com.app.foodmandu.mvpArch.feature.restaurantDetail.map.RestaurantLocationActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.menuSearch.RestaurantMenuSearchActivity
import com.app.foodmandu.mvpArch.feature.shared.viewPager.RestaurantDetailViewPager
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreAppBarOffsetListener
import com.app.foodmandu.util.DataResult
import com.app.foodmandu.util.PermissionUtil
import com.app.foodmandu.util.routes.Routes
import com.google.android.gms.location.LocationServices
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// A restaurant's page: header, menu tabs (one RestaurantMenuFragment per category) and the cart bar.
// Reached from VendorTypeCheckerActivity with extras vendorId, foodId, menuCategoryId, isFromSearch, keyword.
class RestaurantDetailActivityK : BaseMvpActivity<RestaurantDetailView, RestaurantDetailPresenter>(), RestaurantDetailView, OnCategoryBottomSheetClickListener {

    /**
     * Null until onCreate inflates it; every view access in this class goes through ?., so a call
     * made before then changes nothing.
     */
    var binding: ActivityRestaurantDetailNewBinding? = null

    var isTopReelVisible = false

    @JvmField
    var restaurant: Restaurant? = null

    var vendorId: String? = null
    /**
     * Latitude and longitude stay 0.0 when location permission is missing or no last location is
     * cached, and are sent to the presenter as 0.0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private val restaurantDetailViewPager = RestaurantDetailViewPager()
    /**
     * Cleared and refilled in place rather than replaced, because showMenu hands this same list to
     * the pager each time and the search, the sheet and onClick read it.
     */
    private val categories = ArrayList<Category>()
    /**
     * Items marked favourite across all categories, gathered by showSubCategories for the pager's
     * first tab.
     */
    private val favouriteFoodMenus = ArrayList<FoodMenu>()

    override fun createPresenter(): RestaurantDetailPresenter = RestaurantDetailPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestaurantDetailNewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Requests on this page use this id until the restaurant has loaded; after that
        // restaurant?.restaurantId takes precedence wherever both appear.
        vendorId = intent?.getStringExtra("vendorId")
        binding?.appBarLayout?.addOnOffsetChangedListener(StoreAppBarOffsetListener(this, 1))
        binding?.backImage?.setOnClickListener { finish() }
        restaurantDetailViewPager.fabListener = this
        binding?.fab?.setOnClickListener { restaurantDetailViewPager.toggleGridListMode() }
        // search within this menu, the restaurant on a map, the menu's categories, its ratings and reviews
        binding?.searchImage?.setOnClickListener {
            // The search screen gets every item of every category through the DataResult
            // singleton, not through the intent, so this copy holds exactly what the page showed
            // when the icon was tapped.
            DataResult.getInstance().items = ArrayList(categories.flatMap { it.foodMenus })
            startActivity(Intent(this, RestaurantMenuSearchActivity::class.java).putExtra("intent_restaurant", restaurant))
        }
        binding?.locationImage?.setOnClickListener {
            startActivity(Intent(this, RestaurantLocationActivity::class.java).putExtra("intent_restaurant_data", restaurant))
        }
        binding?.categoryImage?.setOnClickListener {
            val sheet = CategoryListBottomSheet()
            // The sheet gets the whole list, hidden categories included, while onClick counts only
            // the visible ones.
            sheet.arguments = Bundle().apply { putSerializable("INTENT_CATEGORY_LIST", categories) }
            sheet.show(supportFragmentManager, "CategoryListBottomSheet")
        }
        binding?.ratingText?.setOnClickListener {
            startActivity(Intent(this, DormeNixActivity::class.java).putExtra(DormeNixActivity.SELECTED_RESTAURANT_ID, restaurant?.restaurantId ?: vendorId))
        }
        // the heart marks the restaurant as a favourite, or unmarks it (vendor/UpdateUserFavorite)
        binding?.ivFavourite?.setOnClickListener {
            // Before the restaurant has loaded there is nothing to mark, so the tap is ignored.
            val shown = restaurant ?: return@setOnClickListener
            // The flag and the heart are flipped before the request is sent, so the icon changes
            // at once.
            shown.isFavouriteVendor = !shown.isFavouriteVendor
            showFavourite(shown.isFavouriteVendor)
            presenter.makeVendorFavouriteUnFavourite(shown.restaurantId ?: vendorId, shown.isFavouriteVendor)
        }
        binding?.cartBar?.cartBarContainer?.setOnClickListener {
            Routes.openCartActivity(this, restaurant?.restaurantId ?: vendorId, restaurant?.name)
        }
        getRestaurantDetails()
    }

    // a category (or one of its items) picked in the category sheet: the sheet closes on the category's tab, after "My Favourites"
    override fun onClick(selectedBsCategoryId: Int?, selectedBsSubCategoryId: Int?) {
        (supportFragmentManager.findFragmentByTag("CategoryListBottomSheet") as? CategoryListBottomSheet)?.dismiss()
        // Tabs are built from visible categories only, and tab 0 holds the favourites, hence index
        // + 1. With visible ids "5" and "7", picking 7 gives index 1 and tab 2. An id matching no
        // visible category gives -1 and leaves the tab as it is.
        val index = categories.filter { !it.isHidden() }.indexOfFirst { it.id == selectedBsCategoryId.toString() }
        if (index >= 0) binding?.viewPager?.currentItem = index + 1
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started. onResume refreshes the bar as well, because events posted
        // while the page is stopped are not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // an item was added to (or changed in) the basket
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartChanged(event: CartChangeEvent) {
        updateCartBar()
    }

    override fun onResume() {
        super.onResume()
        updateCartBar()
    }

    // asks for the user's position first (at most 3 s), then for the restaurant near it
    private fun getRestaurantDetails() {
        // The timer is started only when a location may be asked for. Its onFinish is then called
        // directly once the last location arrives, or at once when the permission is missing.
        val locationTimer = RestaurantDetailActivityKGetRestaurantDetails1(this)
        if (PermissionUtil.hasLocationPermission(this)) {
            locationTimer.start()
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener(this) { location ->
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    locationTimer.onFinish()
                }
        } else {
            locationTimer.onFinish()
        }
    }

    fun loadRestaurant() {
        presenter.getRestaurantDetails(vendorId, latitude, longitude)
    }

    fun updateCartBar() {
        // Before the restaurant loads, vendorId from the intent is used, so the bar can already
        // show items that are in the cart.
        val restaurantId = restaurant?.restaurantId ?: vendorId
        val foods = com.app.foodmandu.model.Food.getFoodByRestaurantid(restaurantId)
        // Quantities are summed as Double and truncated. Quantities 2 and 1 give 3 and the text "3
        // Items", a single item gives "1 Item", and 0 or no stored rows hides the bar.
        val count = foods?.sumOf { it.quantity.toDouble() }?.toInt() ?: 0
        binding?.cartBar?.cartBarContainer?.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding?.cartBar?.tvCartItemCount?.text = count.toString() + if (count > 1) " Items" else " Item"
        // Shows the lines' totalPrice sum with two decimals, so 250.5 appears as "Rs. 250.50";
        // with no rows it shows 0.00 while the bar is hidden.
        binding?.cartBar?.tvCartAmount?.text = String.format("Rs. %.2f", foods?.sumOf { it.totalPrice } ?: 0.0)
    }

    fun setFabGridListIcon(defaultView: String?) {
        // The icon shows the mode a tap switches to. A GRID default, in any letter case, shows the
        // list icon; any other value, null included, shows the grid icon.
        binding?.fab?.setImageResource(
            if (defaultView.equals("GRID", ignoreCase = true)) R.drawable.ic_list_view else R.drawable.ic_grid_view
        )
    }

    fun onHideFab() {
        binding?.fab?.hide()
    }

    fun onShowFab() {
        binding?.fab?.show()
    }

    private fun showMenu() {
        // Without a pager (binding not set) nothing is built.
        val pager = binding?.viewPager ?: return
        // Called again after every category refresh, so the pager is rebuilt from the same lists
        // and the tab layout is rebound to it.
        restaurantDetailViewPager.setupViewPager(
            pager, supportFragmentManager, categories, restaurant, favouriteFoodMenus,
            null, null, false, false
        )
        binding?.tabLayout?.setupWithViewPager(pager)
    }

    // the menu's categories, each with its items, one tab each; the user's favourite items in the first tab
    override fun showSubCategories(subCategories: List<*>) {
        // Both lists are rebuilt from scratch, so a repeated answer does not duplicate tabs or
        // favourites.
        categories.clear()
        favouriteFoodMenus.clear()
        // Entries of any other type are skipped without notice.
        for (dto in subCategories.filterIsInstance<FoodMenuDto>()) {
            // A missing item count becomes 0 and a missing hidden flag means visible. The id is
            // stored as text, which is what onClick compares with the id picked in the sheet.
            val category = Category(dto.categoryId.toString(), dto.category, dto.totalItems ?: 0, false, dto.hidden ?: false, dto.categoryDesc, dto.icon, dto.url)
            category.defaultView = dto.defaultView
            category.setGridViewAvailable(dto.gridViewAvailable ?: false)
            category.foodMenus = ArrayList(dto.items.orEmpty().map { FoodMenu(category, food(it)) })
            // A favourite stays in its own category as well, so it appears both in its tab and in
            // the first tab.
            category.foodMenus.filterTo(favouriteFoodMenus) { it.food.isFavourite }
            categories.add(category)
        }
        showMenu()
    }

    private fun food(item: FoodItemsDto): Food {
        // Every null field gets a default: price and old price 0.0, id and delivery target 0, and
        // an item with no availability flag counts as available.
        val food = Food(null, item.productId ?: 0, item.name, item.price ?: 0.0, item.productDesc, item.isFavouriteProduct ?: false,
            item.oldPrice ?: 0.0, item.productDeliveryTargetId ?: 0, item.available ?: true, item.showItemImage ?: false)
        // Relies on showRestaurant setting restaurant before it asks for the menu, so items carry
        // the loaded restaurant's id; vendorId is the fallback.
        food.restaurantId = restaurant?.restaurantId ?: vendorId
        food.foodImage = item.productImage
        food.foodgridImage = item.productGridImage
        food.quantityInfo = item.quantityInfo
        food.itemDisplayTag = item.itemDisplayTag
        food.keyword = item.keyword
        food.type = item.type
        return food
    }

    override fun showCategories(categories: List<*>) {
        this.categories.clear()
        // Here the presenter supplies ready Category objects, and favouriteFoodMenus is left
        // untouched.
        this.categories.addAll(categories.filterIsInstance<Category>())
        showMenu()
    }

    override fun showRestaurant(vendorDetail: Restaurant?, restaurantLayout: String?) {
        // A null restaurant means the load failed. The second argument then carries the message,
        // and an empty message is shown when it is null.
        if (vendorDetail == null) {
            binding?.progressBar?.visibility = View.GONE
            showMessage(restaurantLayout ?: "")
            return
        }
        // Stored before the menu request so that food() and updateCartBar use its id.
        restaurant = vendorDetail
        binding?.titleText?.text = vendorDetail.name
        showFavourite(vendorDetail.isFavouriteVendor)
        binding?.progressBar?.visibility = View.GONE
        updateCartBar()
        presenter.getFoodMenu(vendorDetail.restaurantId ?: vendorId, null)
    }

    private fun showFavourite(favourite: Boolean) {
        binding?.ivFavourite?.setImageResource(if (favourite) R.drawable.heart_filled else R.drawable.heart_outlined)
    }

    /**
     * Only stops the spinner; the vendor details themselves are not drawn here.
     */
    override fun showVendorDetail(vendorDetailDto: VendorDetailDto) {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun hideProgress6() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showMessage7(message: String) {
        showMessage(message)
    }

    override fun onRequestCompleted() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showSuccessMessage(message: String?) {
        showMessage(message ?: "")
    }
}
