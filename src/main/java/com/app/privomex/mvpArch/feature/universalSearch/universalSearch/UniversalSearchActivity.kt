/*
 * Runs a two-tab search screen, with a vendor list and a food-item list, each with its own
 * RecyclerView, adapter, page counter and endless-scroll listener. onCreate binds the views,
 * creates the callbacks and scroll listeners, and reads the launch intent. It then either clicks
 * the item tab or calls performSearch, which hands the trimmed query and current page to the
 * presenter through fetchSearchResults. The presenter answers through showVendors, showPage or
 * their error methods, which merge pages into the shared lists and drive the empty-state view via
 * EmptyCallback. A bottom navigation bar built from storeConfig maps tab positions to
 * MainActivity, EventBus events keep the badges and favourites in sync, and trending JSON fills a
 * separate sectioned list.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityUniversalSearchBinding
import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.http.UniversalSearchHttpService
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.RestaurantSearchDTO
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.TrendingResponse
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.FavouriteVendorEvent
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.model.listener.FoodItemSearchListener
import com.app.foodmandu.model.listener.TrendingDataListener
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.universalSearch.UniversalSearchParentAdapterNew
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreAppInfoViewAction
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.DialogUtil
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.EndlessRecyclerViewScrollListener
import com.app.foodmandu.util.extensions.applyInsets
import com.app.foodmandu.util.extensions.onSafeClick
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.google.gson.Gson

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.disposables.CompositeDisposable

import java.lang.reflect.Type
import java.util.Locale
import java.util.Timer

import app.callbacks.SingleSubscriptionAction

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UniversalSearchActivity : BaseMvpActivity<UniversalSearchView, UniversalSearchPresenter>(),
    UniversalSearchView, View.OnTouchListener, TrendingDataListener, BottomNavigationBar.OnTabSelectedListener {
    /**
     * Created in onResume on first use and reused by later resumes.
     */
    private var analyticsHelper: FirebaseAnalyticsHelper? = null

    /**
     * Page counter for the item (restaurant tab) search. It is reset to 1 on fresh searches and by
     * toggleFilterHighlight, incremented by EndlessItemRecyclerViewCallback, and rewound by
     * showPageError to the page the presenter reports.
     */
    var restaurantPage = 1
    /**
     * Page counter for the vendor-tab search, advanced by EndlessRestaurantRecyclerViewCallback
     * and rewound by showMessage. While it is 1, updateVendorList drops the vendors gathered so
     * far before merging.
     */
    var vendorPage = 1
    /**
     * Holds the last trimmed query that fetchSearchResults sent, for either tab.
     */
    var searchQuery = ""

    /**
     * Holds the suggestion from the launching intent. When it is non-empty, every vendor search
     * first runs applyLocationSort again.
     */
    var initialQuery: String? = ""
    /**
     * Sent with every vendor search. resetSearchResult stores "UserInput" for mode -1 and
     * "AutoSuggest" otherwise, and onCreate copies that extra back in.
     */
    var interactionMode: String? = "UserInput"

    /**
     * These are copied from LocationPreference only when a saved address exists; otherwise the
     * last held values (initially empty) are sent.
     */
    var latitude = ""
    var longitude = ""

    /**
     * Sort code sent with vendor searches. It is 4 with no sort type, 0 for distance, 1 for
     * favourites, and 3 or 2 for vendors depending on address confirmation; any other type keeps
     * the previous code.
     */
    var sortTypeCode = 4

    /**
     * Replaced wholesale by the Gson parse in onTrendingDataFetch.
     */
    var trendingList: MutableList<TrendingResponse> = ArrayList()

    var listType: Type? = null
    var disposables: CompositeDisposable? = null
    val trendingFlatList = ArrayList<Any?>()
    /**
     * Chooses the back-press result: RESULT_CANCELED while true, RESULT_OK once a RESULT_OK for
     * request 45 has set it false.
     */
    var resultNeedsClose = true
    /**
     * Holds one NewsSection per trending heading and is rebuilt on each trending fetch.
     */
    var sectionAdapter: SectionedRecyclerViewAdapter? = null

    /**
     * Counts applyLocationSort calls on the vendor tab. Starting from 1, the first two calls only
     * raise it to 3; from the third call on, the near and favourite tabs are synced with address
     * confirmation.
     */
    var retryCount = 1

    /**
     * These are bottom-nav positions whose defaults match a bar that shows the store menu;
     * setupBottomNavigation recomputes them from storeConfig.
     */
    var searchIndex: Int = 3
    var cartIndex: Int = 2
    var favouriteIndex = 4
    var homeIndex = 5

    /**
     * Set to -1 when the store menu item is absent, so no tab position ever matches it.
     */
    var storeMenuIndex: Int = 1

    /**
     * Taken from "intent_load_item"; when true, onCreate clicks the item tab instead of starting a
     * vendor search.
     */
    var loadItemOnStart = false
    /**
     * This list is owned here and handed to CategoryDetailAdapterNew, which reads it in place, so
     * every change must be followed by an adapter notification. A null entry marks a row that
     * updateCategoryAdapter removes before refilling.
     */
    val vendorList = ArrayList<HomeSubCategoryDTO?>()
    /**
     * Holds only the vendors whose vendorClosed is false; it is shown when vendorOnlyMode is on.
     */
    val vendorListFiltered = ArrayList<HomeSubCategoryDTO>()
    /**
     * Holds every vendor received since the last page-1 response, whether closed or open.
     */
    val vendorListFull = ArrayList<HomeSubCategoryDTO>()

    /**
     * Backing list for UniversalSearchParentAdapterNew, mutated in place. Click handlers index
     * into it by adapter position, so it must match what the adapter shows.
     */
    val restaurantList = ArrayList<RestaurantSearchDTO?>()
    var restaurantsHeaderAdapter: UniversalSearchParentAdapterNew? = null
    var categoryAdapter: CategoryDetailAdapterNew? = null
    var itemLayoutManager: LinearLayoutManager? = null
    var vendorLayoutManager: LinearLayoutManager? = null

    /**
     * Both scroll listeners are created in onCreate over the matching layout managers. They are
     * attached after each list update, and their loading flag is cleared by the result callbacks.
     */
    var itemScrollListener: EndlessItemRecyclerViewCallback? = null
    var restaurantScrollListener: EndlessRestaurantRecyclerViewCallback? = null

    var foodItemCallback: FoodItemSearchCallback? = null
    var emptyCallback: EmptyCallback? = null

    var sortTools: View? = null
    var distanceLabel: TextView? = null
    var sortLabel: TextView? = null

    var vendorTab: LinearLayout? = null
    var restaurantTab: LinearLayout? = null
    var vendorTabSelectedMark: View? = null
    var restaurantTabSelectedMark: View? = null

    /**
     * Read by onTouch to decide whether a press on the sort button opens or closes the sort tools.
     */
    var sortToolsOpen = false

    var resetSearchIcon: ImageView? = null
    var filterTextQ: TextView? = null
    var filterTextM: TextView? = null
    var filterTextN: TextView? = null
    var filterTextL: TextView? = null
    var sortIcon: View? = null
    var divider: View? = null

    var vendorRecycler: RecyclerView? = null
    var restaurantRecycler: RecyclerView? = null

    /**
     * Picks the initial tab: true selects the vendor tab and enables the sort button. The default
     * stays true unless one of the intent branches in onCreate reads "intent_vendor_item".
     */
    var vendorItemMode = true
    var loadingView: View? = null
    /**
     * Becomes true once an item list update happens while HostActivity.searchMode is 1. After
     * that, updateEmptyState stops replacing the vendor empty message.
     */
    var hostLaunched = false

    var cartIcon: ImageView? = null
    var favouriteIcon: ImageView? = null
    var distanceIcon: ImageView? = null
    var emptyContainer: RelativeLayout? = null
    /**
     * Inflated in onCreate. Accesses through it are null-safe, while the separately held views are
     * asserted non-null.
     */
    var binding: ActivityUniversalSearchBinding? = null

    var badgeImage: ImageView? = null
    var highlightActive = false
    var sortButton: ImageView? = null
    var vendorItemSwitch: SwitchCompat? = null

    var emptyStateText: TextView? = null

    var emptyMessageText: TextView? = null

    /**
     * Attached to the fourth bar item; its count mirrors the number of ShoppingCart entries.
     */
    val cartBadge = TextBadgeItem()
    var cartCount = 0

    /**
     * Attached to the third bar item; its count comes from the first AppInfo record.
     */
    val notificationBadge = TextBadgeItem()
    var notificationCount = 0

    /**
     * Set by showStoreConfig. Its showStoreMenu flag decides whether the bar gets the optional
     * item, and so how every later index shifts.
     */
    var storeConfig: StoreConfig? = null

    var nearTab: RelativeLayout? = null
    var favouriteTab: RelativeLayout? = null
    var headerBackground: View? = null

    var toolbarContainer: LinearLayout? = null

    var trendingRecycler: RecyclerView? = null
    var trendingContainer: RelativeLayout? = null

    /**
     * Chooses whether the vendor adapter gets vendorListFiltered or vendorListFull; the flag is
     * also sent to the presenter.
     */
    var vendorOnlyMode = false

    /**
     * Refers to this activity from inside lambdas, where `this` would mean the lambda's receiver.
     */
    val selfRef = this

    override fun createPresenter(): UniversalSearchPresenter {
        return UniversalSearchPresenter()
    }

    /**
     * Applies the empty or non-empty state to whichever tab is selected: it hides that tab's
     * recycler when empty and sets a tab-specific message. After hostLaunched, the vendor branch
     * keeps whatever text the message already had, though the message still becomes visible. With
     * neither tab selected, only the message visibility changes.
     */
    internal fun updateEmptyState(isEmpty: Boolean) {
        if (vendorTab!!.isSelected) {
            if (isEmpty && !hostLaunched) {
                emptyMessageText!!.text = getString(2132018223)
            }
            vendorRecycler!!.visibility = if (isEmpty) View.GONE else View.VISIBLE
        } else if (restaurantTab!!.isSelected) {
            if (isEmpty) {
                emptyMessageText!!.text = getString(2132018215)
            }
            restaurantRecycler!!.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
        emptyMessageText!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Flips the highlight state. Turning it on also resets restaurantPage to 1 so the next item
     * search starts over; turning it off leaves the page unchanged.
     */
    internal fun toggleFilterHighlight() {
        if (!highlightActive) {
            highlightActive = true
            restaurantPage = 1
            binding?.toolsBinding?.footerText?.setTextColor(getColor(R.color.sort_tools_highlight))
            binding?.toolsBinding?.badgeImage?.setImageResource(R.drawable.ic_filter_active)
        } else {
            highlightActive = false
            binding?.toolsBinding?.footerText?.setTextColor(getColor(R.color.sort_tools_text))
            binding?.toolsBinding?.badgeImage?.setImageResource(R.drawable.ic_filter_inactive)
        }
    }

    /**
     * Presenter callback for a vendor page. Clearing the listener's loading flag lets further
     * scrolling request the next page, and progress is dismissed only for page 1 because later
     * pages load without it.
     */
    override fun showVendors(restaurants: ArrayList<HomeSubCategoryDTO>) {
        restaurantScrollListener!!.loading = false
        if (vendorPage == 1) Util.dismissProgress()

        // Dropping focus fires the edit text's focus listener set in onCreate, which hides the
        // keyboard.
        binding?.toolbarBinding?.clearableEditText?.clearFocus()

        updateVendorList(restaurants)
    }

    /**
     * Vendor request failed. Rewinding vendorPage to the reported page makes the next scroll ask
     * for it again. Merging an empty list refreshes the adapter and empty state, and on page 1 it
     * also clears the vendors already collected.
     */
    override fun showMessage(pageNo: Int, message: String?) {
        binding?.toolbarBinding?.clearableEditText?.clearFocus()
        vendorPage = pageNo
        Util.dismissProgress()
        Util.showWarningDialog(this, message)

        restaurantScrollListener!!.loading = false
        updateVendorList(ArrayList())
    }

    /**
     * Presenter callback for an item page; like showVendors, it dismisses progress only on page 1
     * and frees the listener for the next page.
     */
    override fun showPage(pageNo: Int, restaurantDTOs: List<RestaurantSearchDTO?>) {
        itemScrollListener!!.loading = false
        if (pageNo == 1) Util.dismissProgress()

        updateRestaurantList(restaurantDTOs)
    }

    /**
     * Item request failed. The page is rewound and an empty list is merged: on page 1 this clears
     * the list, while on a later page it inserts a zero-length range.
     */
    override fun showPageError(pageNo: Int, message: String?) {
        restaurantPage = pageNo
        Util.dismissProgress()

        Util.showErrorDialog(this, message)

        itemScrollListener!!.loading = false
        updateRestaurantList(ArrayList())
    }

    /**
     * Builds the bar without a storeConfig, so the store-menu item is left out and the indices
     * take their shifted values.
     */
    override fun showLoadError() {
        setupBottomNavigation()
    }

    /**
     * The config must be stored before setupBottomNavigation, because that method reads it for
     * both the items and the indices.
     */
    override fun showStoreConfig(storeConfig: StoreConfig) {
        this.storeConfig = storeConfig
        setupBottomNavigation()
    }

    /**
     * A non-empty cart sets cartCount and the badge text to the number of entries and shows the
     * badge. Otherwise the count becomes 0 and the badge is hidden.
     */
    fun updateCartBadge() {
        val all = ShoppingCart.getAll()
        if (all != null && all.isNotEmpty() || all.size > 0) {
            cartCount = all.size
            cartBadge.setText(all.size.toString())
            cartBadge.show()
        } else {
            cartCount = 0
            cartBadge.setText("0")
            cartBadge.hide()
        }
    }

    /**
     * Only the first AppInfo record is read. No records, or a count of 0, hides the badge.
     */
    fun updateNotificationBadge() {
        val all = AppInfo.getAll()
        if (all != null && all.isNotEmpty()) {
            notificationCount = all[0].notificationCount
            if (notificationCount > 0) {
                notificationBadge.setText(notificationCount.toString())
                notificationBadge.show()
            } else {
                notificationBadge.hide()
            }
        } else {
            notificationCount = 0
            notificationBadge.hide()
        }
    }

    /**
     * Refreshes both badge counts first, then adds items in a fixed order: home, the optional
     * store menu, the item carrying notificationBadge, the item carrying cartBadge, favourites,
     * and more. The index fields are derived last from the same showStoreMenu flag, so they always
     * line up with the items just added.
     */
    fun setupBottomNavigation() {
        updateCartBadge()
        updateNotificationBadge()

        binding?.bottomNav?.let { nav ->
            // mode, background style, inactive and active colours
            nav.setMode(1)
            nav.setBackgroundStyle(1)
            nav.setInActiveColor(nav.context.getColor(R.color.bottom_nav_inactive))
            nav.setActiveColor(nav.context.getColor(R.color.bottom_nav_active))
            nav.setBackgroundColor(getColor(android.R.color.white))
        }

        if (cartCount == 0) cartBadge.hide()
        cartBadge.isHidden()
        if (notificationCount == 0) notificationBadge.hide()
        notificationBadge.isHidden()

        // The first item, which onTabSelected always treats as position 0.
        binding?.bottomNav?.let { nav ->
            val item = BottomNavigationItem(R.drawable.ic_nav_home_active, getString(2132018155))
            item.setInactiveIcon(getDrawable(R.drawable.ic_nav_home_inactive))
            nav.addItem(item)
        }

        // This is the only optional item, which is why every index after it depends on
        // showStoreMenu.
        if (storeConfig?.showStoreMenu == true) {
            binding?.bottomNav?.let { nav ->
                val item = BottomNavigationItem(R.drawable.ic_nav_search_active, 2132018332)
                item.setInactiveIcon(getDrawable(R.drawable.ic_nav_search_inactive))
                nav.addItem(item)
            }
        }

        binding?.bottomNav?.let { nav ->
            val item = BottomNavigationItem(R.drawable.ic_nav_offers_active, getString(2132018157))
            item.setInactiveIcon(getDrawable(R.drawable.ic_nav_offers_inactive))
            item.setBadgeItem(notificationBadge)
            nav.addItem(item)
        }

        binding?.bottomNav?.let { nav ->
            val item = BottomNavigationItem(R.drawable.ic_nav_cart_active, getString(2132018059))
            item.setInactiveIcon(getDrawable(R.drawable.ic_nav_cart_inactive))
            item.setBadgeItem(cartBadge)
            nav.addItem(item)
        }

        binding?.bottomNav?.let { nav ->
            val item = BottomNavigationItem(R.drawable.ic_nav_favourite_active, 2132018029)
            item.setInactiveIcon(getDrawable(R.drawable.ic_nav_favourite_inactive))
            nav.addItem(item)
        }

        binding?.bottomNav?.let { nav ->
            val item = BottomNavigationItem(R.drawable.ic_nav_more_active, getString(2132018195))
            item.setInactiveIcon(getDrawable(R.drawable.ic_nav_more_inactive))
            nav.addItem(item)
        }

        // initialise runs after all addItem calls so the bar lays out the full item set.
        binding?.bottomNav?.initialise()
        binding?.bottomNav?.setAutoHideEnabled(true)
        binding?.bottomNav?.let { nav ->
            nav.show()
            nav.selectTab(0)
        }

        binding?.bottomNav?.visibility = View.VISIBLE
        // Worked through: with the store menu, storeMenuIndex, cartIndex, searchIndex,
        // favouriteIndex and homeIndex become 1, 2, 3, 4 and 5. Without it, each later item moves
        // up one slot, giving -1, 1, 2, 3 and 4.
        storeMenuIndex = if (storeConfig?.showStoreMenu == true) 1 else -1
        cartIndex = if (storeConfig?.showStoreMenu == true) 2 else 1
        searchIndex = if (storeConfig?.showStoreMenu == true) 3 else 2
        favouriteIndex = if (storeConfig?.showStoreMenu == true) 4 else 3
        homeIndex = if (storeConfig?.showStoreMenu == true) 5 else 4
    }

    /**
     * The result code depends on resultNeedsClose, which only onActivityResult for request 45
     * changes. The inherited sessionExpired flag is set, as on the other exits from this screen.
     */
    override fun onBackPressed() {
        setResult(if (resultNeedsClose) RESULT_CANCELED else RESULT_OK)
        finish()
        sessionExpired = true
    }

    /**
     * Every finish, including those after starting MainActivity, plays the overlay close
     * transition unless a later overridePendingTransition replaces it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.overlay_close_exit)
    }

    /**
     * Shows exactly one of the two recyclers.
     */
    fun setListVisibility(showVendors: Boolean) {
        vendorRecycler!!.visibility = if (showVendors) View.VISIBLE else View.GONE
        restaurantRecycler!!.visibility = if (!showVendors) View.VISIBLE else View.GONE
    }

    /**
     * Clears both sort tabs; applyLocationSort later reselects one of them from the
     * address-confirmation state.
     */
    fun resetSelections() {
        nearTab!!.isSelected = false
        favouriteTab!!.isSelected = false
    }

    /**
     * Returns the sort tools to their neutral look: all four labels get the default text colour,
     * the distance icon its default drawable, and both icons lose their tint. Wrapping through
     * DrawableCompat lets setTintList(null) clear the tint across platform versions.
     */
    fun tintSortIcons() {
        val titleText = getColor(R.color.sort_tools_text)
        filterTextM!!.setTextColor(titleText)
        filterTextN!!.setTextColor(titleText)
        filterTextL!!.setTextColor(titleText)
        filterTextQ!!.setTextColor(titleText)

        distanceIcon!!.setImageResource(R.drawable.ic_distance)

        val heartVector =
            DrawableCompat.wrap(favouriteIcon!!.drawable)
        DrawableCompat.setTintList(heartVector, null)
        favouriteIcon!!.setImageDrawable(heartVector)

        val searchVector =
            DrawableCompat.wrap(resetSearchIcon!!.drawable)
        DrawableCompat.setTintList(searchVector, null)
        resetSearchIcon!!.setImageDrawable(searchVector)
    }

    /**
     * Keeps the two tabs mutually exclusive, moves the selection mark, and picks the search hint
     * from the selected tab.
     */
    fun selectTab(isVendor: Boolean) {
        vendorTab!!.isSelected = isVendor
        restaurantTab!!.isSelected = !isVendor

        if (isVendor) {
            vendorTabSelectedMark!!.visibility = View.VISIBLE
            restaurantTabSelectedMark!!.visibility = View.INVISIBLE
        } else {
            vendorTabSelectedMark!!.visibility = View.INVISIBLE
            restaurantTabSelectedMark!!.visibility = View.VISIBLE
        }
        if (vendorTab!!.isSelected) {
            binding?.toolbarBinding?.clearableEditText?.hint = getString(2132018279)
        } else {
            binding?.toolbarBinding?.clearableEditText?.hint = getString(2132018190)
        }
        // Title-cases the string by uppercasing its first character and lowercasing the rest, so
        // "sEARCH" would become "Search".
        titleView?.text = (getString(2132017189).substring(0, 1)
            .uppercase(Locale.getDefault())
                + getString(2132017189).substring(1)
            .lowercase(Locale.getDefault()))
    }

    /**
     * The divider is shared with setSearchHeaderVisible and setBottomViewsVisible, so whichever of
     * them runs last decides its visibility.
     */
    fun setVendorViewsVisible(visible: Boolean) {
        filterTextN!!.visibility = if (visible) View.VISIBLE else View.GONE
        favouriteIcon!!.visibility = if (visible) View.VISIBLE else View.GONE
        divider!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMenuViewsVisible(visible: Boolean) {
        filterTextM!!.visibility = if (visible) View.VISIBLE else View.GONE
        distanceIcon!!.visibility = if (visible) View.VISIBLE else View.GONE
        sortIcon!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSearchHeaderVisible(visible: Boolean) {
        filterTextQ!!.visibility = if (visible) View.VISIBLE else View.GONE
        resetSearchIcon!!.visibility = if (visible) View.VISIBLE else View.GONE
        divider!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * On the vendor tab, the vendor views are shown only for logged-in non-guest users and the
     * menu views only with a saved address. If those checks fail, the views keep their current
     * state; on the other tab, both groups are hidden. The search header and bottom views then
     * simply follow the tab.
     */
    fun updateViewStates() {
        if (Util.isLoggedIn() && !Util.isGuestLogin() && vendorTab!!.isSelected) {
            setVendorViewsVisible(true)
        } else if (!vendorTab!!.isSelected) {
            setVendorViewsVisible(false)
        }

        if (LocationPreference.savedAddress != null && vendorTab!!.isSelected) {
            setMenuViewsVisible(true)
        } else if (!vendorTab!!.isSelected) {
            setMenuViewsVisible(false)
        }

        if (vendorTab!!.isSelected) {
            setSearchHeaderVisible(true)
            setBottomViewsVisible(true)
        } else {
            setSearchHeaderVisible(false)
            setBottomViewsVisible(false)
        }
    }

    /**
     * Offline, it only shows the no-internet dialog and stays on this screen; online, it opens
     * MainActivity with fromSearch 0 and closes this screen.
     */
    fun openMainHome() {
        if (Util.isNetworkConnected(this)) {
            sessionExpired = true
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("fromSearch", 0)
            startActivity(intent)
            finish()
        } else {
            Util.showNoInternetDialog(this)
            Util.showNoInternetDialog(this)
        }
    }

    /**
     * Needs both connectivity checks and a logged-in user. A logged-out user gets the login
     * prompt, and if checkInternetConnection returns false, nothing further happens here.
     */
    fun openMainForSearch() {
        if (Util.checkInternetConnection(this)) {
            if (Util.isNetworkConnected(this)) {
                if (Util.isLoggedIn()) {
                    sessionExpired = true
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fromSearch", searchIndex)
                    startActivity(intent)
                    finish()
                } else if (!Util.isLoggedIn()) {
                    showLoginPrompt()
                }
            } else {
                Util.showNoInternetDialog(this)
            }
        }
    }

    /**
     * Passes cartIndex and requires login. Unlike openMainForSearch, it makes no
     * isNetworkConnected check.
     */
    fun openMainForFoodSearch() {
        if (Util.checkInternetConnection(this)) {
            if (Util.isLoggedIn()) {
                sessionExpired = true
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("fromSearch", cartIndex)
                startActivity(intent)
                finish()
            } else if (!Util.isLoggedIn()) {
                showLoginPrompt()
            }
        }
    }

    /**
     * Passes storeMenuIndex and needs no login. It is reached only when the store-menu item
     * exists, because otherwise the index is -1.
     */
    fun openMainForCart() {
        if (Util.checkInternetConnection(this)) {
            if (Util.isNetworkConnected(this)) {
                sessionExpired = true
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("fromSearch", storeMenuIndex)
                startActivity(intent)
                finish()
            } else {
                Util.showNoInternetDialog(this)
            }
        }
    }

    /**
     * Passes favouriteIndex; only checkInternetConnection guards it.
     */
    fun openMainForFavourites() {
        if (Util.checkInternetConnection(this)) {
            sessionExpired = true
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("fromSearch", favouriteIndex)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Merges one vendor page. On page 1, both lists are emptied first, so a fresh search replaces
     * rather than appends. For example, 10 full and 7 filtered vendors plus a page-2 list of one
     * open and one closed vendor become 12 and 8.
     */
    fun updateVendorList(appendList: ArrayList<HomeSubCategoryDTO>) {
        if (vendorPage == 1) {
            vendorListFull.clear()
            vendorListFiltered.clear()
        }
        vendorListFull.addAll(appendList)

        for (restaurant in appendList) {
            if (!restaurant.vendorClosed)
                vendorListFiltered.add(restaurant)
        }

        // The adapter receives whichever list the mode selects. Either way it gets a copy of the
        // contents, never the list itself.
        if (vendorOnlyMode)
            updateCategoryAdapter(vendorListFiltered)
        else
            updateCategoryAdapter(vendorListFull)
    }

    /**
     * The first call creates the adapter over vendorList and attaches it to the vendor recycler;
     * disposables must already exist because they are passed non-null. Later calls replace
     * vendorList's contents and notify. Each call then reapplies the location sort, refreshes the
     * empty state and registers the vendor scroll listener.
     */
    fun updateCategoryAdapter(list: ArrayList<HomeSubCategoryDTO>) {
        if (categoryAdapter == null) {
            vendorList.clear()
            vendorList.addAll(list)
            val adapter = CategoryDetailAdapterNew(
                this,
                vendorList,
                UniversalSearchActivitySetAdaptorVendorClosure(this),
                false,
                UniversalSearchActivitySetAdaptorVendorClosure2(this),
                disposables!!)
            categoryAdapter = adapter
            vendorRecycler?.adapter = adapter
        } else {
            // A null entry is a row to drop: the last entry is removed and the adapter told,
            // before the list is cleared and refilled.
            if (vendorList.contains(null)) {
                vendorList.removeAt(vendorList.size - 1)
                categoryAdapter?.notifyItemRemoved(vendorList.size)
            } else {
                vendorList.clear()
            }
            vendorList.clear()
            vendorList.addAll(list)
            categoryAdapter?.notifyDataSetChanged()
        }

        applyLocationSort()

        refreshEmptyState()
        vendorRecycler?.addOnScrollListener(restaurantScrollListener!!)

        categoryAdapter?.notifyDataSetChanged()
    }

    /**
     * The first call builds the adapter, but only once foodItemCallback exists. Later calls drop a
     * null last entry, replace the list on page 1, and on later pages append while notifying only
     * the new range. For example, 20 rows plus a 10-row page 2 gives notifyItemRangeInserted(20,
     * 10).
     */
    fun updateRestaurantList(appendList: List<RestaurantSearchDTO?>?) {
        if (restaurantsHeaderAdapter == null) {
            restaurantList.clear()
            restaurantList.addAll(appendList ?: emptyList())
            val adapter = foodItemCallback?.let { UniversalSearchParentAdapterNew(this, restaurantList, it) }
            restaurantsHeaderAdapter = adapter
            restaurantRecycler?.adapter = adapter
        } else {
            if (restaurantList.contains(null)) {
                restaurantList.removeAt(restaurantList.size - 1)
                restaurantsHeaderAdapter?.notifyItemRemoved(restaurantList.size)
            }
            if (restaurantPage == 1) {
                restaurantList.clear()
                restaurantList.addAll(appendList ?: emptyList())
                restaurantsHeaderAdapter?.notifyDataSetChanged()
            } else {
                restaurantList.addAll(appendList ?: emptyList())
                restaurantsHeaderAdapter?.notifyItemRangeInserted(
                    restaurantList.size - (appendList?.size ?: 0), appendList?.size ?: 0
                )
            }
        }

        // HostActivity.searchMode is shared static state; a value of 1 here flips hostLaunched,
        // which changes the vendor empty message from now on.
        if (HostActivity.searchMode == 1) hostLaunched = true
        refreshEmptyState()
        restaurantRecycler?.addOnScrollListener(itemScrollListener!!)
    }

    /**
     * Checks the selected tab's list size and reports it through emptyCallback, which calls
     * updateEmptyState. The vendor check uses vendorList, so in vendorOnlyMode a page with only
     * closed vendors counts as empty.
     */
    fun refreshEmptyState() {
        if (restaurantTab!!.isSelected) {
            if (restaurantList.size == 0) {
                emptyCallback!!.onEmpty()
            } else {
                emptyCallback!!.onNotEmpty()
            }
        }

        if (vendorTab!!.isSelected) {
            if (vendorList.size == 0) {
                emptyCallback!!.onEmpty()
            } else {
                emptyCallback!!.onNotEmpty()
            }
        }
    }

    /**
     * Stores the sort type in the shared LocationPreference, which fetchSearchResults reads later,
     * then posts SearchHeaderUpdater with mode 4 to the UI thread.
     */
    fun setSortType(sortType: SortByType?) {
        LocationPreference.sortByType = sortType
        runOnUiThread(SearchHeaderUpdater(this, 4))
    }

    /**
     * Acts only on the vendor tab. After the first two calls, the near tab is selected when the
     * address is unconfirmed and the favourite tab when it is confirmed. It then re-stores the
     * current sort type: Relevance collapses to null, Favourites is kept only for permitted users,
     * and other types are left unchanged.
     */
    fun applyLocationSort() {
        if (vendorTab!!.isSelected) {
            if (retryCount <= 2) retryCount++
            else {
                nearTab!!.isSelected = !LocationPreference.isAddressConfirmed
                favouriteTab!!.isSelected = LocationPreference.isAddressConfirmed
            }
            if (LocationPreference.sortByType == null) {
                setSortType(null)
            } else {
                if (LocationPreference.savedAddress != null) setMenuViewsVisible(true)
                // The && binds tighter than ||, so this means logged in, or else an expired token
                // for a non-guest.
                if (Util.isLoggedIn() || Util.isTokenExpired() && !Util.isGuestLogin())
                    setVendorViewsVisible(true)
                when (LocationPreference.sortByType) {
                    SortByType.Distance -> setSortType(SortByType.Distance)
                    SortByType.Vendors -> setSortType(SortByType.Vendors)
                    SortByType.Relevance -> setSortType(null)
                    SortByType.Favourites -> if (Util.isLoggedIn() || Util.isTokenExpired() && !Util.isGuestLogin()) setSortType(
                        SortByType.Favourites
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * Restarts this screen with the chosen suggestion instead of searching in place. The launch
     * intent carries the text, the interaction mode (-1 gives "UserInput") and the tab flag.
     */
    fun resetSearchResult(mode: Int, suggestion: String?, isVendorItem: Boolean) {
        sessionExpired = true
        val intent = Intent(this, UniversalSearchActivity::class.java)
        intent.putExtra("intent_suggestion_value", suggestion)
        intent.putExtra("intent_interaction_mode", if ((mode == -1)) ("UserInput") else "AutoSuggest")
        intent.putExtra("intent_vendor_item", isVendorItem)
        startActivity(intent)
        finish()
        // Placed after finish(), so it replaces the overlay transition that finish() set and the
        // restart plays no animation.
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
    }

    /**
     * Each time the window regains focus, another KeyboardVisibilityListener is added to the
     * content view's layout observer.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val contentView = findViewById<View>(android.R.id.content)!!
            val viewTreeObserver = contentView.getViewTreeObserver()
            viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(contentView, this))
        }
    }

    /**
     * Hides the keyboard when an up or move event falls outside the focused EditText, then always
     * passes the event on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = getCurrentFocus()
        if (v != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE)
            && v is EditText
        ) {
            val contentViewCoordinates = IntArray(2)
            v.getLocationOnScreen(contentViewCoordinates)

            // Converts screen coordinates into the EditText's parent coordinates. For example, a
            // field at screen x 100 with left 20 and a touch at raw x 50 gives 50 + 20 - 100 =
            // -30, which is below left, so the keyboard hides.
            val x = ev.rawX + v.left - contentViewCoordinates[0]
            val y = ev.rawY + v.top - contentViewCoordinates[1]

            if (x < v.left || x > v.right || y < v.top || y > v.bottom) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows or hides the loading view, empty text, empty container and divider together.
     */
    fun setBottomViewsVisible(visible: Boolean) {
        loadingView!!.visibility = if (visible) View.VISIBLE else View.GONE
        emptyStateText!!.visibility = if (visible) View.VISIBLE else View.GONE
        emptyContainer!!.visibility = if (visible) View.VISIBLE else View.GONE
        divider!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Setup order matters. Views, callbacks and scroll listeners must exist before the first
     * search at the end, because the result callbacks dereference them with !!.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUniversalSearchBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyInsets()
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Must exist before any vendor result arrives, because updateCategoryAdapter passes it to
        // the adapter non-null.
        disposables = CompositeDisposable()
        // Requested through the presenter. The bottom bar is only built later, in showStoreConfig
        // or showLoadError.
        presenter.ifViewAttached(StoreAppInfoViewAction(presenter, this, 10))

        findViewById<View>(R.id.footerText)!!.onSafeClick(UniversalSearchActivityInitListenersClosure(this))
        findViewById<View>(R.id.badgeImage)!!.onSafeClick(UniversalSearchActivityInitListenersClosure2(this))
        findViewById<View>(R.id.distanceLabel)!!.onSafeClick(UniversalSearchActivityInitListenersClosure3(this))
        findViewById<View>(R.id.valueText1)!!.onSafeClick(UniversalSearchActivityInitListenersClosure4(this))
        findViewById<View>(R.id.nearTab)!!.onSafeClick(UniversalSearchActivityInitListenersClosure5(this))
        findViewById<View>(R.id.labelText1)!!.onSafeClick(UniversalSearchActivityInitListenersClosure6(this))
        findViewById<View>(R.id.labelText2)!!.onSafeClick(UniversalSearchActivityInitListenersClosure7(this))
        findViewById<View>(R.id.valueText2)!!.onSafeClick(UniversalSearchActivityInitListenersClosure8(this))
        findViewById<View>(R.id.favouriteTab)!!.onSafeClick(UniversalSearchActivityInitListenersClosure9(this))

        // Restarts the warm-up count that applyLocationSort uses before it syncs the sort tabs.
        retryCount = 1
        vendorRecycler = findViewById(R.id.vendorRecycler)
        restaurantRecycler = findViewById(R.id.restaurantRecycler)
        vendorTab = findViewById(R.id.vendorTab)
        restaurantTab = findViewById(R.id.restaurantTab)
        vendorTabSelectedMark = findViewById(R.id.vendorTabSelectedMark)
        restaurantTabSelectedMark = findViewById(R.id.restaurantTabSelectedMark)
        sortTools = findViewById(R.id.sortTools)
        distanceLabel = findViewById(R.id.distanceLabel)
        sortLabel = findViewById(R.id.sortLabel)
        findViewById<LinearLayout>(R.id.toolsContentLayout)
        findViewById<ImageView>(R.id.headerIcon)
        favouriteIcon = findViewById(R.id.favouriteIcon)
        distanceIcon = findViewById(R.id.distanceIcon)
        resetSearchIcon = findViewById(R.id.resetSearchIcon)
        emptyStateText = findViewById(R.id.emptyStateText)
        emptyContainer = findViewById(R.id.emptyContainer)
        filterTextL = findViewById(R.id.valueText1)
        filterTextM = findViewById(R.id.labelText1)
        filterTextN = findViewById(R.id.labelText2)
        filterTextQ = findViewById(R.id.valueText2)
        sortIcon = findViewById(R.id.sortIcon)
        divider = findViewById(R.id.sortDivider)
        loadingView = findViewById(R.id.loadingView)
        badgeImage = findViewById(R.id.searchIcon)
        cartIcon = findViewById(R.id.cartIcon)
        titleView = findViewById(R.id.textTitle)
        emptyMessageText = findViewById(R.id.headerText)
        nearTab = findViewById(R.id.nearTab)
        favouriteTab = findViewById(R.id.favouriteTab)
        headerBackground = findViewById(R.id.headerBackground)
        toolbarContainer = findViewById(R.id.toolbarContainer)
        trendingRecycler = findViewById(R.id.trendingRecycler)
        trendingContainer = findViewById(R.id.trendingContainer)
        vendorItemSwitch = findViewById(R.id.vendorItemSwitch)
        sortButton = findViewById(R.id.sortButton)

        headerBackground?.setBackgroundResource(R.drawable.bg_search_header)
        badgeImage?.visibility = View.GONE
        cartIcon?.visibility = View.GONE
        trendingContainer?.visibility = View.VISIBLE

        // tab selection callbacks of the bottom navigation
        binding?.bottomNav?.setTabSelectedListener(this)

        sectionAdapter = SectionedRecyclerViewAdapter()
        trendingRecycler = findViewById<View>(R.id.trendingRecycler) as RecyclerView

        loadingView!!.visibility = View.VISIBLE
        // Any loss of focus hides the keyboard; the result callbacks call clearFocus to trigger
        // this.
        binding?.toolbarBinding?.clearableEditText?.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (!hasFocus) KeyboardUtils(selfRef).hideKeyboard(view)
            }

        (binding?.toolsBinding?.bottomDividerView)!!.onSafeClick(UniversalSearchActivityInitClickListenerClosure(this))
        (binding?.toolsBinding?.cardView)!!.onSafeClick(UniversalSearchActivityInitClickListenerClosure2(this))
        vendorItemSwitch!!.onSafeClick(UniversalSearchActivityInitClickListenerClosure3(this))
        binding?.toolbarBinding?.clearableEditText?.addTextChangedListener(UniversalSearchActivityInitClickListenerClosure4(this))

        setupToolbar()

        // If the toolbar came up without the editable field, this swaps it in, hides the static
        // views and keeps the keyboard closed.
        if (binding?.toolbarBinding?.clearableEditText?.visibility == View.GONE) {
            binding?.toolbarBinding?.clearableEditText?.visibility = View.VISIBLE
            binding?.toolbarBinding?.imageView4?.visibility = View.GONE
            binding?.toolbarBinding?.textView?.visibility = View.GONE

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        vendorLayoutManager = LinearLayoutManager(this)
        vendorRecycler!!.layoutManager = vendorLayoutManager

        itemLayoutManager = LinearLayoutManager(this)
        restaurantRecycler!!.layoutManager = itemLayoutManager

        vendorRecycler!!.addOnItemTouchListener(UniversalSearchActivityInitRecyclerViewClosure(this))
        restaurantRecycler!!.addOnItemTouchListener(UniversalSearchActivityInitRecyclerViewClosure2(this))

        // A touch-up on the empty message closes the sort tools. Returning false lets normal touch
        // handling continue.
        emptyMessageText?.setOnTouchListener(
            View.OnTouchListener { view: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_UP) {
                    closeSortTools()
                    view.performClick()
                }
                false
            })

        // These callbacks are created before any search starts, since refreshEmptyState and the
        // item adapter rely on them.
        emptyCallback = EmptyCallback()
        foodItemCallback = FoodItemSearchCallback()

        // The item listener watches the item recycler's manager and the vendor listener watches
        // the vendor recycler's manager, each paging its own tab's counter.
        itemScrollListener = EndlessItemRecyclerViewCallback(itemLayoutManager)
        restaurantScrollListener = EndlessRestaurantRecyclerViewCallback(vendorLayoutManager)
        setVendorViewsVisible(Util.isLoggedIn() || Util.isTokenExpired() && !Util.isGuestLogin())

        binding?.toolbarBinding?.clearableEditText?.setOnEditorActionListener(OnSearchActionListener())

        // Enables the @Subscribe handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this)

        // A non-empty suggestion fills the field and reads the mode and tab flag. In host search
        // mode 1 without a suggestion, only the mode and tab flag are read. Otherwise the defaults
        // remain: the vendor tab and "UserInput".
        val suggestion = intent.getStringExtra("intent_suggestion_value")
        initialQuery = suggestion
        if (suggestion != null && suggestion.length > 0) {
            interactionMode = intent.getStringExtra("intent_interaction_mode")
            binding?.toolbarBinding?.clearableEditText?.setText(initialQuery)
            vendorItemMode = intent.getBooleanExtra("intent_vendor_item", false)
        } else if (HostActivity.searchMode == 1 && initialQuery.isNullOrEmpty()) {
            interactionMode = intent.getStringExtra("intent_interaction_mode")
            vendorItemMode = intent.getBooleanExtra("intent_vendor_item", false)
        }

        if (intent.hasExtra("intent_load_item")) {
            loadItemOnStart = intent.getBooleanExtra("intent_load_item", false)
        }

        // The sort button exists only on the vendor tab, and this activity's onTouch handles it.
        sortButton!!.visibility = if (!vendorItemMode) View.GONE else View.VISIBLE
        sortButton?.setOnTouchListener(if (vendorItemMode) this else null)
        selectTab(vendorItemMode)

        // Dismissed later by the first-page result or error callbacks, or by onTrendingDataFailed.
        Util.showProgress(this)
        setListVisibility(vendorItemMode)
        updateViewStates()
        vendorTab?.onSafeClick(UniversalSearchActivityInitRadioVendorItemClosure(this))
        restaurantTab!!.onSafeClick(UniversalSearchActivityInitRadioVendorItemClosure2(this))

        // Loading items on start hands control to the item tab's click handler. Otherwise a fresh
        // search runs for the preselected tab.
        if (loadItemOnStart) restaurantTab!!.performClick()
        else performSearch(true)
    }

    /**
     * Disposes the subscriptions shared with the vendor adapter and stops EventBus delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Result for request 45. On success it closes the sort tools, switches to the vendor tab,
     * optionally sets distance sort, and reruns a fresh search. A cancel only restores the close
     * flag and closes the sort tools.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 45)
            when (resultCode) {
                RESULT_OK -> {
                    closeSortTools()
                    resultNeedsClose = false
                    vendorTab!!.performClick()
                    if (data != null && data.getBooleanExtra(
                            "intent_distanceChosenFirstTime", false
                        )
                    ) setSortType(
                        SortByType.Distance
                    )
                    performSearch(true)
                }

                RESULT_CANCELED -> {
                    resultNeedsClose = true
                    closeSortTools()
                }

                else -> {}
            }
    }

    /**
     * Trims every leading and trailing character at or below space, so "  pizza \n" becomes
     * "pizza". The same flag decides both the page reset and whether progress is shown.
     */
    fun performSearch(freshSearch: Boolean) {
        KeyboardUtils(this).hideKeyboard(View(this))
        val rawStr = binding?.toolbarBinding?.clearableEditText?.text.toString()

        val searchStr = rawStr.trim { it <= ' ' }

        fetchSearchResults(searchStr, freshSearch, freshSearch)
    }

    /**
     * Routes by the selected tab. The vendor branch returns early; everything after it serves the
     * item tab.
     */
    fun fetchSearchResults(searchStr: String, freshSearch: Boolean, showProgress: Boolean) {
        if (vendorTab!!.isSelected) {
            searchQuery = searchStr
            if (!initialQuery.isNullOrEmpty()) applyLocationSort()
            if (freshSearch) vendorPage = 1

            // Posted to the UI thread because this method also runs from scroll callbacks.
            if (showProgress) runOnUiThread(
                SearchHeaderUpdater(
                    this, 2
                )
            )

            if (LocationPreference.savedAddress != null) {
                latitude = LocationPreference.latitude
                longitude = LocationPreference.longitude
            }

            // Maps the stored sort type to a code. For example, Vendors with a confirmed address
            // gives 3 and without one gives 2, while Relevance matches no branch and keeps the
            // previous code.
            val sortByType = LocationPreference.sortByType
            if (sortByType == null) sortTypeCode = 4
            else {
                when (sortByType) {
                    SortByType.Distance -> sortTypeCode = 0
                    SortByType.Favourites -> sortTypeCode = 1
                    SortByType.Vendors -> sortTypeCode =
                        if (LocationPreference.isAddressConfirmed) 3 else 2
                    else -> {}
                }
            }

            // Every argument is evaluated now, so later changes to the page or sort fields don't
            // alter this request.
            presenter.ifViewAttached(
                UniversalSearchViewAction(
                    selfRef,
                    presenter,
                    searchStr,
                    vendorPage,
                    latitude,
                    longitude,
                    sortTypeCode,
                    interactionMode,
                    vendorOnlyMode
                )
            )
            return
        }
        // Item search: only a fresh search resets restaurantPage, so scrolling sends the page that
        // onLoadMore just raised.
        searchQuery = searchStr
        if (freshSearch) restaurantPage = 1

        if (showProgress) runOnUiThread(SearchHeaderUpdater(this, 3))

        // Sends the query and the current item page through SingleSubscriptionAction.
        presenter.ifViewAttached(
            SingleSubscriptionAction(
                presenter,
                23,
                searchStr,
                restaurantPage
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Records the screen view on every resume, reusing one helper.
        if (analyticsHelper == null) analyticsHelper = FirebaseAnalyticsHelper(this)
        analyticsHelper?.trackScreen("Global Search")

        hideCartButton()
    }

    /**
     * For each vendor in the adapter list whose id matches, it passes the event's own flag and
     * position to the adapter. The position comes from the event, not from the loop index.
     */
    @Subscribe
    fun onEvent(event: FavouriteVendorEvent?) {
        for (dto in vendorList) {
            if (dto?.vendorId == event?.vendorId) {
                categoryAdapter?.setFavourite(event?.fav, event?.position)
            }
        }
    }

    /**
     * Keeps the notification badge in step with AppInfo changes made elsewhere.
     */
    @Subscribe
    fun onNotificationEvent(event: AppInfoEvent) {
        updateNotificationBadge()
    }

    /**
     * Keeps the cart badge in step with cart changes made elsewhere.
     */
    @Subscribe
    fun onEvent(event: CartChangeEvent?) {
        updateCartBadge()
    }

    /**
     * Makes the toolbar's up arrow behave like back, including its result code.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shown when a logged-out user picks a nav item that needs login; the closure handles the
     * answer.
     */
    fun showLoginPrompt() {
        DialogUtil.showAlertDialog(
            this, getString(2132018018),
            getString(2132018384),
            getString(2132017219),
            getString(2132018055),
            UniversalSearchActivityShowLoginPromptClosure(this)
        )
    }

    /**
     * One trending heading with its suggestions, shown as a header row followed by item rows. The
     * list is copied into items, so it must be non-null and later changes to the source don't
     * show.
     */
    inner class NewsSection(val title: String, list: List<String>?) : Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.section_item)
            .headerResourceId(R.layout.section_header)
            .build()
    ) {

        val items: ArrayList<String>

        init {
            items = ArrayList()
            items.addAll(list!!)
        }

        override fun getContentItemsTotal(): Int {
            return items.size
        }

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
            return ItemViewHolder(view, this@UniversalSearchActivity)
        }

        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
            return HeaderViewHolder(view)
        }

        /**
         * Only the text before the first "|" is shown, with its first letter uppercased; for
         * example "pizza|12" would display as "Pizza".
         */
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as ItemViewHolder

            val splittedSuggestion =
                items[position].split("\\|".toRegex()).toTypedArray()
            itemHolder.itemText.text =
                splittedSuggestion[0].substring(0, 1).uppercase(Locale.getDefault()) +
                        splittedSuggestion[0].substring(1)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            val headerHolder = holder as HeaderViewHolder
            headerHolder.headerText.text = title
        }
    }

    /**
     * Makes the whole row clickable. A click restarts the search with the row's displayed text,
     * which is the capitalised form.
     */
    inner class ItemViewHolder(rootView: View, activity: UniversalSearchActivity) : RecyclerView.ViewHolder(rootView),
        View.OnClickListener {

        val activity: UniversalSearchActivity
        val itemText: TextView

        init {
            this.activity = activity
            itemText = rootView.findViewById<View>(R.id.suggestionItemText) as TextView
            rootView.setOnClickListener(this)
        }

        /**
         * The adapter position becomes the mode, so any bound row (0 or above) yields
         * "AutoSuggest", and -1, a row with no position, yields "UserInput". Passing false means
         * the restarted screen opens on the item tab.
         */
        override fun onClick(view: View) {
            val itemId = getAbsoluteAdapterPosition()
            val suggestion = itemText.text.toString()
            activity.resetSearchResult(itemId, suggestion, false)
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: TextView

        init {
            headerText = view.findViewById<View>(R.id.suggestionHeaderText) as TextView
        }
    }

    /**
     * On ACTION_DOWN from the sort button, it closes the tools if they are open and otherwise
     * shows and animates them. Returning false leaves the button's normal touch handling in place.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.sortButton && event.action == MotionEvent.ACTION_DOWN) {
            if (sortToolsOpen) {
                closeSortTools()
                return false
            }
            sortTools!!.visibility = View.VISIBLE
            val openAnimation =
                AnimationUtils.loadAnimation(this, R.anim.sort_tools_open)
            sortTools!!.startAnimation(openAnimation)
            // The closure receives the open animation's callbacks.
            openAnimation.setAnimationListener(UniversalSearchActivityOpenSortToolsClosure(this))
        }
        return false
    }

    /**
     * Closes the keyboard, re-hides zero-count badges, then maps the position to an action. The
     * checks run in order, so the first matching index wins; position 0 always goes home.
     */
    override fun onTabSelected(position: Int) {
        KeyboardUtils(this).closeKeyboard(binding?.contentLayout)
        if (cartCount == 0) cartBadge.hide()
        if (notificationCount == 0) notificationBadge.hide()

        if (position == 0) openMainHome()
        else if (position == storeMenuIndex) openMainForCart()
        else if (position == cartIndex) openMainForFoodSearch()
        else if (position == searchIndex) openMainForSearch()
        else if (position == favouriteIndex) openMainForFavourites()
        else if (position == homeIndex) {
            sessionExpired = true
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("fromSearch", homeIndex)
            startActivity(intent)
            finish()
        }
    }

    override fun onTabUnselected(position: Int) {
        //Do nothing
    }

    /**
     * Reselecting a tab triggers the same navigation as selecting it.
     */
    override fun onTabReselected(position: Int) {
        if (position == 0) openMainHome()
        else if (position == storeMenuIndex) openMainForCart()
        else if (position == cartIndex) openMainForFoodSearch()
        else if (position == searchIndex) openMainForSearch()
        else if (position == favouriteIndex) openMainForFavourites()
        else if (position == homeIndex) {
            sessionExpired = true
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("fromSearch", homeIndex)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Null or empty data leaves the previous trending list on screen. Otherwise, the JSON is
     * parsed with the closure's type token, every section is replaced, and the adapter is
     * reattached with a new layout manager.
     */
    override fun onTrendingDataFetch(data: String?) {
        if (data != null && data.isNotEmpty()) {
            trendingList.clear()
            trendingFlatList.clear()
            listType = UniversalSearchActivityParseDataClosure().type
            trendingList = Gson().fromJson(data, listType)

            sectionAdapter!!.removeAllSections()

            for (i in trendingList.indices) {
                sectionAdapter!!.addSection(
                    NewsSection(
                        trendingList[i].heading,
                        trendingList[i].items
                    )
                )
            }

            trendingRecycler?.setLayoutManager(LinearLayoutManager(this))
            trendingRecycler?.setAdapter(sectionAdapter)
        }
    }

    /**
     * Only dismisses progress; the trending area keeps its previous content.
     */
    override fun onTrendingDataFailed(message: String?) {
        Util.dismissProgress()
    }

    /**
     * The closure receives the close animation's callbacks; sortTools stays visible until it acts.
     */
    fun closeSortTools() {
        val closeAnimation =
            AnimationUtils.loadAnimation(this, R.anim.sort_tools_close)
        sortTools!!.startAnimation(closeAnimation)
        closeAnimation.setAnimationListener(UniversalSearchActivityCloseSortToolsClosure(this))
    }

    /**
     * Raises the item page and runs a non-fresh search, which shows no progress and keeps the
     * page. showPage or showPageError clears the loading flag afterwards.
     */
    inner class EndlessItemRecyclerViewCallback(layoutManager: LinearLayoutManager?) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore() {
            restaurantPage++
            performSearch(false)
        }
    }

    /**
     * The vendor-tab counterpart, advancing vendorPage.
     */
    inner class EndlessRestaurantRecyclerViewCallback(layoutManager: LinearLayoutManager?) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore() {
            vendorPage++
            performSearch(false)
        }
    }

    /**
     * Opens the vendor screen for a tapped row. This activity stays open, so back returns to the
     * results.
     */
    inner class FoodItemSearchCallback : FoodItemSearchListener {
        /**
         * Requires a network connection and a non-null entry at the clicked position in
         * restaurantList.
         */
        override fun onParentItemClicked(position: Int) {
            val activity = this@UniversalSearchActivity
            if (Util.isNetworkConnected(activity)) {
                sessionExpired = true
                val intent = Intent(
                    activity,
                    VendorTypeCheckerActivity::class.java
                )
                intent.putExtra(
                    "vendorId",
                    activity.restaurantList[position]!!.vendorId.toString()
                )
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.screen_open_enter,
                    R.anim.vendor_open_exit
                )
            } else Util.showNoInternetDialog(
                activity
            )
        }

        /**
         * Besides the vendor id, it sends the child item's category and product ids, converted
         * through toInt() to Long, and passes isFavourite as "isFromSearch".
         */
        override fun onChildItemClicked(parentPosition: Int, childViewPosition: Int, isFavourite: Boolean) {
            val activity = this@UniversalSearchActivity
            val restaurantList = activity.restaurantList
            if (Util.isNetworkConnected(activity)) {
                val vendorId = restaurantList[parentPosition]!!.vendorId.toString()
                sessionExpired = true
                val intent = Intent(
                    activity,
                    VendorTypeCheckerActivity::class.java
                )
                intent.putExtra("vendorId", vendorId)
                intent.putExtra(
                    "menuCategoryId",
                    restaurantList[parentPosition]!!.foodItemDTOs
                        .get(childViewPosition).categoryId.toInt().toLong()
                )
                intent.putExtra(
                    "foodId",
                    restaurantList[parentPosition]!!.foodItemDTOs
                        .get(childViewPosition).productId.toInt().toLong()
                )
                intent.putExtra("isFromSearch", isFavourite)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.screen_open_enter,
                    R.anim.vendor_open_exit
                )
            } else Util.showNoInternetDialog(
                activity
            )
        }
    }

    /**
     * Routes the EmptyListener calls to updateEmptyState.
     */
    inner class EmptyCallback : EmptyListener {
        override fun onEmpty() {
            updateEmptyState(true)
        }

        override fun onNotEmpty() {
            updateEmptyState(false)
        }
    }

    /**
     * Consumes only the IME search action. Any other action returns false, so the IME's default
     * handling applies.
     */
    inner class OnSearchActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            val timer = Timer()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val activity = this@UniversalSearchActivity
                activity.closeSortTools()
                // On the item tab, the closure is scheduled 500 ms later on a new Timer, so it
                // runs on that timer's background thread. On the vendor tab, only the sort tools
                // close.
                if (activity.restaurantTab!!.isSelected) {
                    timer.cancel()
                    Timer().schedule(
                        UniversalSearchActivityOnSearchActionListenerOnEditorActionClosure(activity),
                        500L
                    )
                }
                return true
            }
            return false
        }
    }

    /**
     * Adds no members of its own, relying entirely on the listener interface's defaults.
     */
    inner class UniversalSearchFoodCallback : UniversalSearchHttpService.UniversalSearchFoodListener

    /**
     * Likewise adds no members and relies on the interface's defaults.
     */
    inner class UniversalSearchRestaurantCallback : UniversalSearchHttpService.UniversalSearchRestaurantListener

    companion object

}
