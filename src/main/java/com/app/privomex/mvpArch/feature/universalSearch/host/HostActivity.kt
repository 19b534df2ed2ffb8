/*
 * Hosts the universal search screen: a toolbar search field, a store/item mode switch, a
 * SuggestionFragment that shows results, and a bottom navigation bar that hands off to
 * MainActivity. onCreate reads the launch intent into the shared companion fields searchMode and
 * searchKeyword and adds the fragment. The fragment then calls back onFragmentReady, which either
 * searches the preset text, loads cached item data, or asks the presenter for vendor suggestions.
 * Presenter results come back through showVendorList and showStoreConfig, and showStoreConfig
 * rebuilds the bottom bar. Tab choices start MainActivity with a "fromSearch" position and finish
 * this screen, while EventBus events keep the cart and notification badges current.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import app.shoppingcart.PresenterViewAction
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityUsHostBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.http.TrendingHttpServiceGetTrendingDataClosure
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.SuggestCategoryModel
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.listener.TrendingDataListener
import com.app.foodmandu.mvpArch.feature.universalSearch.suggestion.SuggestionFragment
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.DialogUtil
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.app.foodmandu.util.extensions.onClick
import com.app.foodmandu.util.prefs.Prefs
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import app.search.host.HostKeyboardLayoutListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call

/**
 * Acts as its own MVP view, touch listener, fragment-ready callback, trending-data listener and
 * tab listener, so every callback below lands on this one instance.
 */
class HostActivity : BaseMvpActivity<HostActivityView, HostActivityPresenter>(),
    HostActivityView, View.OnTouchListener, SuggestionFragment.OnFragmentReady, TrendingDataListener,
    BottomNavigationBar.OnTabSelectedListener {

    /**
     * Set in onCreate; when it is null, updateSuggestions looks it up again by the
     * "SuggestionFragment" tag.
     */
    var suggestionFragment: SuggestionFragment? = null
    /**
     * Set to true only inside onTouch.
     */
    var userTyped: Boolean = false
    /**
     * True when the launch intent carried "intent_is_vendor", which makes onFragmentReady search
     * the prefilled keyword instead of loading defaults.
     */
    private var hasVendorExtra: Boolean = false
    @JvmField var binding: ActivityUsHostBinding? = null
    @JvmField var keyboardVisible = false

    /**
     * Number of ShoppingCart rows counted at the last updateCartBadge call; onTabSelected hides
     * the cart badge when it is 0.
     */
    var cartCount = 0
    var notificationCount = 0
    private var storeConfig: StoreConfig? = null
    private var pendingStoreFlag: Boolean = false

    /**
     * Bottom-bar positions compared in onTabSelected; setupBottomNav recomputes them, and position
     * 0 is always handled as home.
     */
    var tabHome = 1
    var tabOffers = 2
    var tabProfile = 3
    var tabFavorites = 4
    var tabMore = 5

    /**
     * Attached to the offers and cart items in setupBottomNav, so later setText/show/hide calls
     * change the badges on the bar.
     */
    private val cartBadge = TextBadgeItem()
    private val notificationBadge = TextBadgeItem()

    companion object {
        // Companion fields are shared by every instance, which is why onCreate, the home button
        // and back all reset searchMode to 0.
        var searchMode = 0  //0-search vendor/store 1-search item
        var searchKeyword: String = ""

        // Uses the cached fragment or finds it by tag, then opens search for the toolbar text,
        // passing -1, a store flag that is true in mode 0, and the caller's forced flag.
        internal fun updateSuggestions(activity: HostActivity, forced: Boolean) {
            if (activity.suggestionFragment == null) {
                activity.suggestionFragment =
                    activity.supportFragmentManager.findFragmentByTag("SuggestionFragment") as SuggestionFragment?
            }
            activity.suggestionFragment?.openUniversalSearch(activity.binding?.toolbar?.etSearch?.text.toString(),
                -1, searchMode == 0, forced)
        }
    }

    override fun hideCartButton() {
        // Runs on every onResume; the let block skips the change when the toolbar binding is null.
        binding?.toolbar?.let { binding?.toolbar?.ivCart?.visibility = View.GONE }
    }

    /**
     * The !! lookups throw if the layout lacks these views; isStore true selects the stores row,
     * and false selects the items row.
     */
    fun setTabSelected(isStore: Boolean) {
        findViewById<LinearLayout>(R.id.llSearchStores)!!.isSelected = isStore
        findViewById<LinearLayout>(R.id.llSearchItems)!!.isSelected = !isStore

        // the picked tab's indicator under it
        if (isStore) {
            findViewById<View>(R.id.searchtype_dish)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.searchtype_vendor)!!.visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.searchtype_dish)!!.visibility = View.INVISIBLE
            findViewById<View>(R.id.searchtype_vendor)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Called by SuggestionFragment once it is ready, so the first search waits until the fragment
     * can receive results.
     */
    override fun onFragmentReady() {
        // Example: an intent with "intent_is_vendor"=false and keyword "soup" gives mode 1 and
        // field text "soup", so this opens search for "soup" with the store flag false.
        if (hasVendorExtra) {
            suggestionFragment?.openUniversalSearch(binding?.toolbar?.etSearch?.text.toString(), -1, searchMode == 0, false)
            return
        }

        // In item mode only the cached data is shown; no request is made here.
        if (searchMode == 1) {
            suggestionFragment?.loadCachedData(true)
        } else {
            // Any call stored under "Suggestion" in the client's default headers is cancelled and
            // removed before a new vendor request starts, so a previous request is stopped first.
            suggestionFragment = supportFragmentManager.findFragmentByTag("SuggestionFragment") as SuggestionFragment?
            if (PrivoMexRestClient.client.defaultHeaders["Suggestion"] != null) {
                (PrivoMexRestClient.client.defaultHeaders["Suggestion"] as Call<*>).cancel()
                PrivoMexRestClient.client.defaultHeaders.remove("Suggestion")
            }
            // fetch vendor suggestions
            presenter?.ifViewAttached(SingleSubscriptionAction(this, 11,
                presenter, "vendor/AutoSuggest?Keyword="))
        }
    }

    /**
     * Overriding finish gives every exit path the same transition, including the tab handlers that
     * call finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.left_in, R.anim.search_in)
    }

    override fun createPresenter(): HostActivityPresenter {
        return HostActivityPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView, and every later binding?. access depends
        // on it.
        binding = ActivityUsHostBinding.inflate(layoutInflater)

        enableEdgeToEdge()

        setContentView(binding?.root)
        binding?.root?.applyWindowInsets()

        // If the search field starts hidden, the ALWAYS_HIDDEN call below replaces this mode,
        // because setSoftInputMode sets the whole value.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupToolbar()
        // Reset here because the companion value outlives earlier instances of this activity.
        searchMode = 0

        presenter!!.ifViewAttached(PresenterViewAction(presenter, this, 16))

        findViewById<ImageView>(R.id.ivNotification)!!.visibility = View.INVISIBLE

        //Setup bottom nav
        binding?.bottomNavigationBar?.setTabSelectedListener(this)
        // When the layout starts with the search field gone, the toolbar is switched to search
        // form: field shown, title and icon hidden.
        if (binding?.toolbar?.etSearch?.visibility == View.GONE) {
            binding?.toolbar?.etSearch?.visibility = View.VISIBLE
            binding?.toolbar?.titleView?.visibility = View.GONE
            binding?.toolbar?.iconView?.visibility = View.GONE
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        // searchMode was just reset to 0, so this branch selects the stores row.
        if (searchMode == 0)
            setTabSelected(true)
        else
            setTabSelected(false)

        findViewById<View>(R.id.llSearchStores).onClick(HostActivityInitRadioVendorItemClosure(this))
        findViewById<View>(R.id.llSearchItems).onClick(HostActivityInitRadioVendorItemClosure2(this))
        // Keyboard actions and text edits are handled by separate closure objects that receive
        // this activity.
        binding?.toolbar?.etSearch?.setOnEditorActionListener(HostActivityOnCreateClosure(this))

        binding?.toolbar?.etSearch?.addTextChangedListener(HostActivityOnCreateClosure2(this))

        //Setup suggestion fragment
        suggestionFragment = SuggestionFragment()
        addFragment(suggestionFragment!!)
        // Starts a network fetch only when no trending JSON is cached in prefs.
        onTrendingDataFetch(null) // the trending items, fetched once and kept for the items search

        hasVendorExtra = false
        searchKeyword = ""
        // A null extra is stored as "", so searchKeyword is never null.
        if (intent.hasExtra("intent_search_keyword")) {
            searchKeyword = intent.getStringExtra("intent_search_keyword") ?: ""
        }
        // With neither extra present the screen opens in store mode with an empty field.
        if (!intent.hasExtra("intent_is_vendor") &&
            !intent.hasExtra("intent_search_keyword")
        ) {
            searchMode = 0
        } else {
            // The default is true, so a keyword-only intent such as "pizza" gives mode 0, field
            // text "pizza", and hasVendorExtra stays false.
            searchMode = if (intent.getBooleanExtra("intent_is_vendor", true)) 0 else 1

            if (searchMode == 0) {
                // search mode store -> search keyword store
                binding?.toolbar?.etSearch?.setText(searchKeyword)
                if (intent.hasExtra("intent_is_vendor")) {
                    hasVendorExtra = true
                }
            }

            if (searchMode == 1) {
                // search mode item -> search keyword item
                searchKeyword = intent.getStringExtra("intent_search_keyword") ?: ""
                binding?.toolbar?.etSearch?.setText(searchKeyword)
                if (intent.hasExtra("intent_is_vendor")) {
                    hasVendorExtra = true
                }
            }

            // "fromUni" only focuses the field; its value is not read.
            if (intent.hasExtra("fromUni")) {
                binding?.toolbar?.etSearch?.requestFocus()
            }
        }

        binding?.root?.let {
            // Listener passed this activity and 0; it observes each global layout pass of the root
            // view.
            it.viewTreeObserver?.addOnGlobalLayoutListener(HostKeyboardLayoutListener(this, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        // Hints and, in item mode, cached suggestions are refreshed each time the screen returns.
        if (searchMode == 0) {
            binding?.toolbar?.etSearch?.hint = getString(R.string.search_hint_store)
        } else {
            suggestionFragment?.loadCachedData(true)
            binding?.toolbar?.etSearch?.hint = getString(R.string.search_hint_food)
        }
        hideCartButton()
        // EventBus throws if the same subscriber registers twice, so any existing registration is
        // removed first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EventBus.getDefault().register(this)
        // Badges are recomputed from stored data on each resume, in addition to the event
        // handlers.
        updateCartBadge()
        updateNotificationBadge()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration made in onResume is kept through pause and ends only here.
        EventBus.getDefault().unregister(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == binding?.toolbar?.etSearch?.id) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding?.toolbar?.etSearch?.text.toString().isEmpty() && binding?.toolbar?.etSearch?.text != null) {
                    if (binding?.toolbar?.etSearch?.text.toString().trim().isNotEmpty()) {
                        userTyped = true
                        if (searchMode == 0) {
                            binding?.toolbar?.etSearch?.hint = getString(R.string.search_hint_store)
                        } else {
                            binding?.toolbar?.etSearch?.hint = getString(R.string.search_hint_food)
                        }
                        suggestionFragment?.loadCachedData(true)
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button resets the shared mode before closing; other items fall through to
        // the superclass.
        if (item.itemId == android.R.id.home) {
            searchMode = 0
            finish()
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The casts inside are unchecked, and any exception during filtering is caught and printed.
     */
    override fun showVendorList(data: List<Any>) {
        try {
            var data = data
            var list = ArrayList<Any>()
            for (i in data.indices) {

                // Entries whose value equals "null" in any letter case are dropped; null values
                // and null entries stay. Example: values ["Pizza", "NULL"] keep only "Pizza".
                val suggestion = data.get(i) as SuggestCategoryModel?
                if (!(suggestion?.value).equals("null", ignoreCase = true)) {
                    list.add(data.get(i))
                }
            }
            data = list
            suggestionFragment?.setSuggestions(data as List<SuggestCategoryModel>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showNoResults() {
        // With no results, the only step is to close the progress indicator.
        Util.dismissProgress()
    }

    override fun setupBottomNavigation() {
        setupBottomNav()
    }

    /**
     * EventBus's default thread mode delivers this on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(event: CartChangeEvent?) {
        updateCartBadge()
    }

    @Subscribe
    fun onNotificationEvent(event: AppInfoEvent) {
        updateNotificationBadge()
    }

    fun updateCartBadge() {
        // The badge counts cart rows, not item quantities: three rows show "3".
        val cartItems: List<ShoppingCart> = ShoppingCart.getAll()
        cartItems.size.toString()
        if (cartItems.isEmpty() && cartItems.size <= 0) {
            cartCount = 0
            cartBadge.setText("0")
            cartBadge.hide()
            return
        }
        cartCount = cartItems.size
        cartBadge.setText(cartItems.size.toString())
        cartBadge.show()
    }

    fun updateNotificationBadge() {
        val appInfoList: List<AppInfo>? = AppInfo.getAll()
        if (appInfoList != null && appInfoList.isNotEmpty()) {
            // Only the first AppInfo row's notificationCount is used; a count of 0 or no rows
            // hides the badge.
            notificationCount = appInfoList[0].notificationCount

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
     * Reached from setupBottomNavigation and showStoreConfig; items are added in the order home,
     * optional search, offers, cart, favorites, more.
     */
    private fun setupBottomNav() {

        binding?.bottomNavigationBar?.setMode(BottomNavigationBar.MODE_FIXED)
        binding?.bottomNavigationBar?.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
        binding?.bottomNavigationBar?.setInActiveColor(R.color.dark_gray_shade_9)
        binding?.bottomNavigationBar?.setActiveColor(R.color.colorPrimary)
        binding?.bottomNavigationBar?.setBackgroundColor(getColor(android.R.color.white))

        // Both badges start hidden; updateCartBadge and updateNotificationBadge show them once
        // counts exist.
        cartBadge.hide()
        cartBadge.isHidden()
        notificationBadge.hide()
        notificationBadge.isHidden()

        binding?.bottomNavigationBar?.addItem(
            BottomNavigationItem(
            R.drawable.ic_home_nav_selector,
            getString(R.string.map_tab_web_home))
                .setInactiveIcon(getDrawable(R.drawable.ic_nav_home_inactive)))

        // The search item is added only when storeConfig is non-null and showStoreMenu is true, so
        // every later position shifts by one.
        if (storeConfig?.showStoreMenu == true) {
            binding?.bottomNavigationBar?.addItem(
                BottomNavigationItem(
                R.drawable.ic_search_nav_selector,
                R.string.search)
                    .setInactiveIcon(getDrawable(R.drawable.ic_nav_search_inactive))
            )

        }
        binding?.bottomNavigationBar?.addItem(BottomNavigationItem(
            R.drawable.ic_offers_nav_selector,
            getString(R.string.offers))
            .setInactiveIcon(getDrawable(R.drawable.ic_nav_offers_inactive))
            .setBadgeItem(notificationBadge))
        binding?.bottomNavigationBar?.addItem(BottomNavigationItem(
            R.drawable.ic_cart_nav_selector,
            getString(R.string.title_cart))
            .setInactiveIcon(getDrawable(R.drawable.ic_nav_cart_inactive))
            .setBadgeItem(cartBadge))

        binding?.bottomNavigationBar?.addItem(BottomNavigationItem(
            R.drawable.ic_star_nav_selector,
            R.string.style_favorite)
            .setInactiveIcon(getDrawable(R.drawable.ic_nav_favourite_inactive)))

        binding?.bottomNavigationBar?.addItem(
            BottomNavigationItem(
            R.drawable.ic_more_nav_selector,
            getString(R.string.nav_drawer_more))
            .setInactiveIcon(getDrawable(R.drawable.ic_nav_more_inactive)))

        // initialise builds the bar from the items added above, so every addItem call must come
        // before it.
        binding?.bottomNavigationBar?.initialise()
        binding?.bottomNavigationBar?.isAutoHideEnabled = true
        binding?.bottomNavigationBar?.show()
        binding?.bottomNavigationBar?.selectTab(0)
        binding?.bottomNavigationBar?.visibility = View.VISIBLE

        // With the search item the positions are home 0, search 1, offers 2, cart 3, favorites 4,
        // more 5, giving tabHome 1 through tabMore 5; without it they are home 0, offers 1, cart
        // 2, favorites 3, more 4.
        if (storeConfig?.showStoreMenu == true) {
            var pointI = 1
            tabHome = pointI
            pointI++
            tabOffers = pointI
            pointI++
            tabProfile = pointI
            pointI++
            tabFavorites = pointI
            pointI++
            tabMore = pointI
        } else {
            // without the store tab there is no search tab
            tabHome = -1
            var pointI = 1
            tabOffers = pointI
            pointI++
            tabProfile = pointI
            pointI++
            tabFavorites = pointI
            pointI++
            tabMore = pointI
        }
    }

    override fun onTabSelected(position: Int) {
        // The keyboard is hidden before any tab action runs.
        val keyboard = KeyboardUtils(this)
        keyboard.hide(binding?.rootLayout)

        if (cartCount == 0)
            cartBadge.hide()

        if (notificationCount == 0)
            notificationBadge.hide()

        // Position 0 is checked first; the rest are matched against the positions computed in
        // setupBottomNav.
        if (position == 0) {
            openMainTabHome()
        } else if (position ==  tabHome) {
            openMainTabSearch()
        } else if (position == tabOffers) {
            openMainTabOffers()
        } else if (position == tabProfile) {
            openMainTabProfile()
        } else if (position == tabFavorites) {
            openMainTabFavorites()
        } else if (position == tabMore) {
            // The more tab has no network or login check before MainActivity opens.
            sessionExpired = true
            val mainIntent = Intent(this@HostActivity, MainActivity::class.java)
            mainIntent.putExtra("fromSearch", tabMore)
            startActivity(mainIntent)
            finish()
        }
    }

    override fun onTabUnselected(position: Int) {
    }

    /**
     * Reselecting uses the same dispatch but skips the keyboard and badge steps of onTabSelected.
     */
    override fun onTabReselected(position: Int) {

        if (position == 0) {
            openMainTabHome()
        } else if (position ==  tabHome) {
            openMainTabSearch()
        } else if (position == tabOffers) {
            openMainTabOffers()
        } else if (position == tabProfile) {
            openMainTabProfile()
        } else if (position == tabFavorites) {
            openMainTabFavorites()
        } else if (position == tabMore) {
            sessionExpired = true
            val mainIntent = Intent(this@HostActivity, MainActivity::class.java)
            mainIntent.putExtra("fromSearch", tabMore)
            startActivity(mainIntent)
            finish()
        }
    }


    fun openMainTabHome() {
        // Without a network connection the no-internet dialog is shown and the screen stays open.
        if (Util.isNetworkConnected(this)) {
            sessionExpired = true
            val mainIntent = Intent(this@HostActivity, MainActivity::class.java)
            mainIntent.putExtra("fromSearch", 0)
            startActivity(mainIntent)
            finish()
        } else {
            Util.showNoInternetDialog(this)
            Util.showNoInternetDialog(this)
        }
    }

    fun openMainTabSearch() {
        // This handler needs both Util checks to pass; when checkInternetConnection fails, nothing
        // further happens here.
        if (Util.checkInternetConnection(this)) {
            if (Util.isNetworkConnected(this))
            {
                sessionExpired = true
                val mainIntent = Intent(this@HostActivity, MainActivity::class.java)
                mainIntent.putExtra("fromSearch", tabHome)
                startActivity(mainIntent)
                finish()
            } else {
                Util.showNoInternetDialog(this)
            }
        }
    }

    fun openMainTabOffers() {
        // Logged-out users get the login dialog instead of the offers tab.
        if (Util.checkInternetConnection(this)) {
            if (Util.isLoggedIn()) {
                sessionExpired = true
                val mainIntent = Intent(this@HostActivity, MainActivity::class.java)
                mainIntent.putExtra("fromSearch", tabOffers)
                startActivity(mainIntent)
                finish()
            } else if (!Util.isLoggedIn()) {
                showLoginPrompt()
            }
        }
    }

    fun openMainTabProfile() {
        // The profile tab requires both network checks and a login; without a login the dialog
        // appears.
        if (Util.checkInternetConnection(this)) {
            if (Util.isNetworkConnected(this)) {
                if (Util.isLoggedIn()) {
                    sessionExpired = true
                    val mainIntent = Intent(this@HostActivity, MainActivity::class.java)
                    mainIntent.putExtra("fromSearch", tabProfile)
                    startActivity(mainIntent)
                    finish()
                } else if (!Util.isLoggedIn()) {
                    showLoginPrompt()
                }
            }
            else{
                Util.showNoInternetDialog(this)
            }
        }
    }

    fun openMainTabFavorites() {
        // Favorites checks only checkInternetConnection and does not require a login.
        if(Util.checkInternetConnection(this)) {
            sessionExpired = true
            val mainIntent = Intent(this@HostActivity, MainActivity::class.java)
            mainIntent.putExtra("fromSearch", tabFavorites)
            startActivity(mainIntent)
            finish()
        }
    }

    fun showLoginPrompt() {
        // The closure receives the dialog's button callbacks for this activity.
        DialogUtil.showAlertDialog(
            this, getString(R.string.login_required),
            getString(R.string.login_favs_desc), getString(R.string.login),
            getString(R.string.cancel),
            HostActivityShowLoginPromptClosure(this)
        )
    }

    /**
     * The message argument is not used; a request is sent only while the "ItemJsonData" pref is
     * empty, and its closure handles the response.
     */
    override fun onTrendingDataFetch(message: String?) {
        val json = Prefs.getString("ItemJsonData", "")
        if (json == "") {
            PrivoMexRestClient.get(
                this,
                TrendingHttpServiceGetTrendingDataClosure(this),
                "product/InitialAutoSuggestItems"
            )
        }
    }

    override fun onTrendingDataFailed(message: String?) {
        // A failure only closes the progress indicator.
        Util.dismissProgress()
    }

    override fun onBackPressed() {
        super.onBackPressed();
        finish()
        // The mode is reset after finishing so the next instance starts in store mode.
        searchMode = 0
        sessionExpired = true
    }

    override fun showStoreConfig(storeConfig: StoreConfig) {
        // The config is saved before the bar is rebuilt, because setupBottomNav reads
        // showStoreMenu from it.
        this.storeConfig = storeConfig
        setupBottomNav()
    }

}
