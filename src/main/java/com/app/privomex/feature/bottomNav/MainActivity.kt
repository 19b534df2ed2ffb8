/*
 * Hosts the main screen: a bottom navigation bar whose tabs swap fragments in the main container,
 * plus routing of launch and new intents (push targets, deep links, search and order-success
 * returns) to fragments or other activities. rebuildBottomNav builds the bar when the presenter
 * delivers the store configuration or reports an error, or right away when offline. It also
 * recomputes the tab index fields, because the optional store tab shifts every later position.
 * handleIntent runs on create and on each new intent. Tab clicks arrive through onTabSelected and
 * onTabReselected, which share the open* helpers with intent handling. Cart and notification
 * badges are refreshed from local storage on resume, on EventBus events while resumed, and when a
 * local broadcast makes the presenter refetch notices.
 */
package com.app.foodmandu.feature.bottomNav

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.animation.doOnEnd
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityMainBinding
import com.app.foodmandu.databinding.ToolbarHomeBinding
import com.app.foodmandu.enums.MenuType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.home.SynevikInitializerUtil
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.InboxLink
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.SavedAddressId
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.model.listener.OnYesNoDialogClickListener
import com.app.foodmandu.model.listener.OnDialogClickListener
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNew
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliverToFragment
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackFragment
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.more.MoreFragment
import com.app.foodmandu.mvpArch.feature.notification.NotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.notificationDetail.NotificationDetailActivity
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.helper.LinkObjectHelper
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragment
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.mvpArch.feature.webView.webViewActivity.WebViewActivity
import com.app.foodmandu.util.DialogUtil
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.PermissionUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySystemBarInsets
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.prefs.PrefUtils
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.google.firebase.iid.FirebaseInstanceId
import com.synevik.library.core.SyneVik

import app.main.MainActivityShowRunnable
import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own MVP view and as the bottom bar's tab listener; createPresenter supplies the
 * presenter to the base class.
 */
class MainActivity : BaseMvpActivity<MainActivityView, MainActivityPresenter>(), MainActivityView, BottomNavigationBar.OnTabSelectedListener {
  override fun createPresenter() = MainActivityPresenter()

  /**
   * Set from the INTENT_CALL_API extra and handed to the home fragment by the next showHome, which
   * then clears it.
   */
  private var callApi: Boolean = false

  private var toolbarBinding: ToolbarHomeBinding? = null
  /**
   * Position treated as current; set by the tab callbacks and restored by rebuildBottomNav from
   * whichever tagged fragment is present.
   */
  private var selectedTab = 0
  private var homeFragment: HomeFragment? = null
  private var loginFragment: LoginFragment? = null
  private var notificationCount = 0
  private var cartCount = 0
  private var storeConfig: StoreConfig? = null
  private var searchSource = 0
  /**
   * Initial values assume the store tab is shown (home 0, store 1 through more 5).
   * rebuildBottomNav recomputes them, so code that runs before it, such as the first handleIntent,
   * sees these defaults.
   */
  private var storeTab = DEFAULT_TAB_INDEX + 1
  private var notificationTab = DEFAULT_TAB_INDEX + 2
  private var cartTab = DEFAULT_TAB_INDEX + 3
  private var accountTab = DEFAULT_TAB_INDEX + 4
  private var moreTab = DEFAULT_TAB_INDEX + 5
  /**
   * Badges are created once and reattached to the new items on every rebuild; loadFoods and
   * updateNotificationBadge set their text.
   */
  private val cartBadge: TextBadgeItem = TextBadgeItem()
  private val notificationBadge: TextBadgeItem = TextBadgeItem()
  @JvmField var binding: ActivityMainBinding? = null
  /**
   * Nullable value from the fromOrderSuccess extra; null when the intent is null, and
   * rebuildBottomNav treats anything but true like false.
   */
  private var orderSuccess: Boolean? = false
  private var storeDetailFragment: StoreDetailRevampFragment? = null
  /**
   * Parsed from INTENT_DEEPLINK; handleIntent only assigns it when that extra exists, so a later
   * intent without it leaves the previous link in place.
   */
  private var deepLink: InboxLink? = null
  private var vendorSuccessSource: String? = null
  /**
   * Id of the notification to open once the user's notifications load; compared as a string in
   * showNotifications.
   */
  private var targetNotificationId: String? = null
  /**
   * These values are matched exactly against the targetView extra and, ignoring case, against
   * deep-link types.
   */
  private val TYPE_APP = "App"
  private val TYPE_APP_CONTENT = "App-Content"
  private val TYPE_VENDOR_CATEGORY = "VendorCategory"
  private val TYPE_CATEGORY = "Category"
  private val TYPE_FOOD_CATEGORY = "FoodCategory"
  private val TYPE_MENU_CATEGORY = "MenuCategory"
  private val TYPE_MENU = "Menu"
  private val TYPE_VENDOR_SEARCH = "Vendor-Search"
  private val TYPE_URL = "URL"
  private val TYPE_VENDOR = "Vendor"
  private val TYPE_ORDER = "Order"
  private val TYPE_PRODUCT_SEARCH = "Product-Search"
  private var refreshOnResume: Boolean? = false

  /**
   * Lazy Handler on the main looper; here it is only used to cancel hideRunnable, in
   * hideBottomNavbarWithTransition and onDestroy.
   */
  val hideHandler by lazy { Handler(Looper.getMainLooper()) }
  /**
   * Length in milliseconds of the bar hide animation.
   */
  @JvmField val animationDuration = 200L
  /**
   * True until hideBottomNavbarWithTransition starts hiding the bar; while false, that method
   * starts no new animation.
   */
  @JvmField var navbarVisible = true

  val hideRunnable = MainActivityShowRunnable(this, 0)

   /**
    * Clears and refills the bar from storeConfig, then recomputes every tab index to match the
    * order the items were added. With showStoreMenu true: home 0, store 1, notification 2, cart 3,
    * account 4, more 5. With false or a null config: home 0, notification 1, cart 2, account 3,
    * more 4, and storeTab becomes -1, a position the bar never reports, so the store branches in
    * the tab callbacks never match.
    */
   private fun rebuildBottomNav() {
    binding?.bottomNavigation?.apply {
      clearAll()
    }
    binding?.bottomNavigation?.apply {
      setMode(BottomNavigationBar.MODE_FIXED)
      setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
      setActiveColor(R.color.primaryColor)
      setInActiveColor(R.color.textHintLight)
      setBackgroundColor(this@MainActivity.getColor(android.R.color.white))
    }
    // Badges start hidden on each rebuild; only loadFoods or updateNotificationBadge show them
    // again, on a nonzero count.
    cartBadge.hide()
    cartBadge.isHidden()
    notificationBadge.hide()
    notificationBadge.isHidden()
    binding?.bottomNavigation?.addItem(
      BottomNavigationItem(R.drawable.ic_svg_home, getString(R.string.home))
        .setInactiveIcon(
          this@MainActivity.getDrawable(R.drawable.ic_svg_home_inactive)
        )
    )

    // The store item exists only when the config explicitly enables it; a null config counts as
    // disabled.
    if (storeConfig?.showStoreMenu == true) {
      binding?.bottomNavigation?.addItem(
        BottomNavigationItem(R.drawable.store_selected, R.string.label_store)
          .setInactiveIcon(
            this@MainActivity.getDrawable(R.drawable.store_deselected)
          )
      )
    }
    binding?.bottomNavigation?.addItem(
      BottomNavigationItem(R.drawable.ic_svg_notification, getString(R.string.notification))
        .setBadgeItem(notificationBadge)
        .setInactiveIcon(
          this@MainActivity.getDrawable(R.drawable.ic_svg_notification_inactive)
        )
    )

    binding?.bottomNavigation?.addItem(
      BottomNavigationItem(R.drawable.ic_svg_cart, getString(R.string.cart))
        .setBadgeItem(cartBadge)
        .setInactiveIcon(ContextCompat.getDrawable(this@MainActivity,R.drawable.ic_svg_cart_inactive))
    )
    binding?.bottomNavigation?.addItem(
      BottomNavigationItem(R.drawable.ic_svg_account, R.string.account)
        .setInactiveIcon(
         this@MainActivity.getDrawable(R.drawable.ic_svg_account_inactive)
        )
    )

    binding?.bottomNavigation?.addItem(
      BottomNavigationItem(R.drawable.ic_svg_more, getString(R.string.more))
        .setInactiveIcon(
        this@MainActivity.getDrawable(R.drawable.ic_svg_more_unselected)
        )
    )
    // initialise builds the tabs from the items added above, so it has to come after the last
    // addItem.
    binding?.bottomNavigation?.initialise()
    binding?.bottomNavigation?.setAutoHideEnabled(true)
    binding?.bottomNavigation?.show()
    binding?.bottomNavigation?.visibility = View.VISIBLE
    // These indices must follow the addItem order above; moving an item requires the same change
    // here.
    storeTab = if (storeConfig?.showStoreMenu == true) DEFAULT_TAB_INDEX + 1 else -1
    notificationTab = if (storeConfig?.showStoreMenu == true) DEFAULT_TAB_INDEX + 2 else 1
    cartTab = if (storeConfig?.showStoreMenu == true) DEFAULT_TAB_INDEX + 3 else DEFAULT_TAB_INDEX + 2
    accountTab = if (storeConfig?.showStoreMenu == true) DEFAULT_TAB_INDEX + 4 else DEFAULT_TAB_INDEX + 3
    moreTab = if (storeConfig?.showStoreMenu == true) DEFAULT_TAB_INDEX + 5 else DEFAULT_TAB_INDEX + 4

    // Restore the selected tab from the fragment currently shown
    when {
      // Tags are checked in this order, so if several tagged fragments are still held by the
      // manager, the first match decides the tab.
      supportFragmentManager.findFragmentByTag("MoreFragment") is MoreFragment -> {
        selectedTab = moreTab
      }
      supportFragmentManager.findFragmentByTag("LoginFragment") is LoginFragment || supportFragmentManager.findFragmentByTag("AccountFragment") is AccountFragment -> {
        selectedTab = accountTab
      }
      supportFragmentManager.findFragmentByTag("ShoppingCartFragment") is ShoppingCartFragment -> {
        selectedTab = cartTab
      }
      supportFragmentManager.findFragmentByTag("NotificationFragment") is NotificationFragment -> {
        selectedTab = notificationTab
      }
      supportFragmentManager.findFragmentByTag("StoreDetailRevampFragment") is StoreDetailRevampFragment -> {
        selectedTab = storeTab
      }
      else -> {
        selectedTab = DEFAULT_TAB_INDEX
      }
    }
    // After an order success, only a STORE source reselects home; for any other source, selectTab
    // is not called here. Passing false selects the tab without calling onTabSelected, so no
    // fragment is swapped.
    if (orderSuccess == true) {
      if (vendorSuccessSource == "STORE") {
        binding?.bottomNavigation?.selectTab(DEFAULT_TAB_INDEX, false)
      }
    } else {
      orderSuccess = false
      binding?.bottomNavigation?.selectTab(selectedTab, false)
    }
  }


  /**
   * Back is resolved in three stages: pop if a listed secondary screen is registered under its
   * tag; go from a top-level tab, category or store screen to home; on home, ask before finishing.
   */
  override fun onBackPressed() {
    sessionExpired=true
    when {
      // Each of these screens closes by popping one back-stack entry, whichever fragment is on
      // top.
      supportFragmentManager.findFragmentByTag("SendFeedbackFragment") is SendFeedbackFragment -> {
        supportFragmentManager.popBackStack()
        return
      }
      supportFragmentManager.findFragmentByTag("UpdateProfileFragment")
          is UpdateProfileFragment -> {
        supportFragmentManager.popBackStack()
        return
      }
      supportFragmentManager.findFragmentByTag("FavoritesFragment") is FavoritesFragment -> {
        supportFragmentManager.popBackStack()
        return
      }
      supportFragmentManager.findFragmentByTag("OrderHistoryFragmentNew")
          is OrderHistoryFragmentNew -> {
        supportFragmentManager.popBackStack()
        return
      }
      supportFragmentManager.findFragmentByTag("ManageDeliveryAddressFragment")
          is ManageDeliveryAddressFragment -> {
        supportFragmentManager.popBackStack()
        return
      }
      supportFragmentManager.findFragmentByTag("CartDeliverToFragment") is CartDeliverToFragment -> {
        supportFragmentManager.popBackStack()
        return
      }
      supportFragmentManager.findFragmentByTag("ChangePasswordFragment")
          is ChangePasswordFragment -> {
        supportFragmentManager.popBackStack()
        return
      }
    }
    // This stage goes by the fragment currently in the main container rather than by tag.
    when (supportFragmentManager.findFragmentById(R.id.main_container)) {
      is NotificationFragment,
      is ShoppingCartFragment,
      is AccountFragment,
      is MoreFragment,
      is LoginFragment,
      is CategoryDetailFragmentNew,
      is StoreDetailRevampFragment -> {
        // When the FROM_INBOX preference is set, back pops to the previous entry instead of
        // jumping to home.
        if (Prefs.getBoolean("FROM_INBOX", false)) {
          supportFragmentManager.popBackStack()
          return
        }
        selectedTab = DEFAULT_TAB_INDEX
        binding?.bottomNavigation?.selectTab(DEFAULT_TAB_INDEX, false)
        showHome(showLocationDialog = false)
      }

      else -> {
        // On home, a confirmation dialog replaces the default back, and finish runs only on the
        // positive button.
        if (supportFragmentManager.findFragmentByTag("HomeFragment") is HomeFragment) {
          DialogUtil.showAlertDialog(
            this,
            "Confirm",
            "Do you want to exit Privomex?",
            "Yes",
            "No",
            object : OnDialogClickListener {
              override fun onPosClicked() {
                finish()
              }

              override fun onNegClicked() {}
            })
          return
        }
        // Any other fragment falls through to the default back handling.
        super.onBackPressed()
      }
    }
  }

  /**
   * The tab listener is attached before handleIntent, so its one-argument selectTab calls reach
   * onTabSelected. Online, the bar is built later by showStoreConfig or showError; offline it is
   * built now, without the store tab, because storeConfig is still null.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater)
    // Edge-to-edge and system-bar insets apply only on API 35 and later; older versions keep the
    // default window layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      enableEdgeToEdge()
    }
    val root = binding?.root
    setContentView(root)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      root?.applySystemBarInsets()
    }

    toolbarBinding = ToolbarHomeBinding.inflate(layoutInflater)
    binding?.bottomNavigation?.setTabSelectedListener(this)
    handleIntent(intent)
    loadFoods()
    updateNotificationBadge()
    if(Util.isNetworkConnected(this)) {
      FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult -> val newToken = instanceIdResult.token }

      presenter.fetchNotices(this)
      presenter.fetchStoreConfig()
    } else {
      rebuildBottomNav()
    }

  }

  /**
   * The toolbar home button goes through the same back logic.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * The one-argument selectTab notifies onTabSelected, so this both highlights the tab and opens
   * its screen.
   */
  fun selectTab(index: Int) {
    binding?.bottomNavigation?.selectTab(index)
  }

  /**
   * Called from onCreate and onNewIntent. Precedence: an order-success return first, then
   * fromSuccess, then fromSearch, then deep-link handling when targetView is empty, otherwise a
   * dispatch on targetView. Most targetView branches show home first, so the screen or activity
   * they open sits above it.
   */
  private fun handleIntent(intent: Intent?) {
    PrefUtils.setShowNoticeDialog(true)
    val bundle = intent?.extras
    val targetView = bundle?.getString("targetView")
    // The Elvis defaults make a null intent read as no API call and search source 0.
    callApi = intent?.getBooleanExtra("INTENT_CALL_API", false)?:false
     searchSource = intent?.getIntExtra("fromSearch", 0)?:0
    orderSuccess = intent?.getBooleanExtra("fromOrderSuccess", false)

    vendorSuccessSource = intent?.getStringExtra("fromVendorSuccess")
    // A STORE return resets to home. Other sources only refresh an existing home fragment, posting
    // to its content view so the refresh runs after pending layout; with no home fragment yet,
    // nothing is refreshed.
    if (orderSuccess == true) {
      if (vendorSuccessSource == "STORE") {
        selectedTab = DEFAULT_TAB_INDEX
        binding?.bottomNavigation?.selectTab(DEFAULT_TAB_INDEX, false)
        showHome(showLocationDialog = false)
      } else {
        homeFragment?.let { fragment ->
          if(fragment.binding?.contentView != null) {
            fragment.binding?.contentView?.post {
              fragment.refreshHome()
            }
          }
        }

        homeFragment?.setupClickListeners()
        homeFragment?.setupRecyclerView()
      }
    } else {
      // Read only when the extra exists.
      if (intent?.hasExtra("INTENT_DEEPLINK")==true) {
        deepLink = intent.getParcelableExtra("INTENT_DEEPLINK")
      }
      // fromSuccess shows home first, then selects the cart tab and opens the cart, which needs a
      // connection and a login.
      if (intent != null && intent.hasExtra("fromSuccess")) {
        showHome(showLocationDialog = true)
        selectTab(cartTab)
        openCart()
      } else if (intent != null && intent.hasExtra("fromSearch")) {
        // searchSource is matched against the current tab indices; 0 (home) or a value matching no
        // tab does nothing. Example: with the store tab shown, 3 opens the cart; after a rebuild
        // without the store tab, 3 opens account.
        when (searchSource) {
          storeTab -> {
            selectTab(storeTab)
            openStoreDetail()
          }

          notificationTab -> {
            selectTab(notificationTab)
            openNotifications()
          }

          cartTab -> {
            selectTab(cartTab)
            openCart()
          }

          accountTab -> {
            selectTab(accountTab)
            openAccount()
          }

          moreTab -> {
            selectTab(moreTab)
            replaceFragment(MoreFragment())
          }
        }
      } else if (targetView.isNullOrEmpty()) {
        showHome(showLocationDialog = true)
        PrefUtils.setShowNoticeDialog(true)
        val layoutName = deepLink?.layoutName ?: ""
        // One log action is built per deep link and submitted after the branches below, for every
        // non-null link, with whatever actionTo and actionToId the branch filled in.
        val action = LogAction("push")
        if (deepLink != null) {
          // Direct links navigate straight to content; any other action is handled as a search in
          // the else branch.
          if (deepLink!!.action.equals("Direct", ignoreCase = true)) {
            // An App link sends an intent to this activity with targetView App, which reaches the
            // TYPE_APP branch and shows home without the location dialog.
            if (deepLink!!.type.equals(TYPE_APP, ignoreCase = true)) {
              sessionExpired = true
              val intent = Intent(this, MainActivity::class.java)
              intent.putExtra("INTENT_CALL_API", false)
              intent.putExtra("fromNotification", false)
              intent.putExtra("targetView", TYPE_APP)
              intent.putExtra("targetId", null as Serializable?)
              intent.putExtra("subTargetId", null as Serializable?)
              startActivity(intent)
            } else if (deepLink!!.type.equals(TYPE_APP_CONTENT, ignoreCase = true)) {
              // Needs both a connection and a login; otherwise nothing opens.
              if (Util.checkInternetConnection(this) && Util.isLoggedIn()) {
                Routes.replaceFragment(R.id.main_container, this, NotificationFragment(), true)
                targetNotificationId = deepLink!!.notificationId?.toString() // the notice opens as from a push (showNotifications)
                presenter.getUserNotifications()
              }
            } else if (deepLink!!.type.equals(TYPE_VENDOR, ignoreCase = true) || deepLink!!.type.equals(
                "Food",
                ignoreCase = true
              ) || deepLink!!.type.equals(TYPE_MENU_CATEGORY, ignoreCase = true) || deepLink!!.type.equals(
                TYPE_FOOD_CATEGORY,
                ignoreCase = true
              )
            ) {
              // Category-like types are logged as Category. This mapping compares types exactly,
              // so a type that matched above only by ignoring case keeps its own spelling and
              // takes vendorId. Example: MenuCategory gives actionTo Category and actionToId
              // menuCategoryId.
              action.actionTo = if ((deepLink!!.type == TYPE_MENU_CATEGORY) || (deepLink!!.type == TYPE_FOOD_CATEGORY)) TYPE_CATEGORY else deepLink!!.type
              action.actionToId =
                when (deepLink!!.type) {
                  TYPE_FOOD_CATEGORY -> deepLink!!.menuCategoryId
                  TYPE_VENDOR -> deepLink!!.vendorId
                  TYPE_MENU_CATEGORY -> deepLink!!.menuCategoryId
                  "Food" -> deepLink!!.menuId
                  else -> deepLink!!.vendorId
                }


              LinkObjectHelper.openVendorTypeChecker(
                this,
                deepLink!!.vendorId.toString(),
                deepLink!!.menuId,
                deepLink!!.menuCategoryId,
                ""
              )
            } else if (deepLink!!.type.equals(TYPE_MENU, ignoreCase = true)) {
              action.actionTo = "Food"
              action.actionToId = deepLink!!.productId
              LinkObjectHelper.openVendorTypeChecker(
                this,
                deepLink!!.vendorId.toString(),
                deepLink!!.productId,
                deepLink!!.menuCategoryId,
                ""
              )
            } else if (deepLink!!.type.equals(TYPE_VENDOR_CATEGORY, ignoreCase = true)) {
              action.actionTo = TYPE_CATEGORY
              action.actionToId = deepLink!!.categoryId
              // Picks the category by layoutCategoryId, not categoryId. A null or unknown id opens
              // nothing, but the action is still logged.
              val categoryId: Long? = deepLink!!.layoutCategoryId
              if (categoryId != null && CategoryItem.getById(categoryId) != null) {
                val fragment: Fragment = CategoryDetailFragmentNew()
                val categoryBundle = Bundle()
                categoryBundle.putString(
                  "homeCategoryTitle",
                  CategoryItem.getById(categoryId).title
                )
                categoryBundle.putLong("categoryId", categoryId)
                categoryBundle.putString(
                  "categoryIcon",
                  CategoryItem.getById(categoryId).icon
                )
                fragment.arguments = categoryBundle
                // Unlike openCategory, this path sets the from-inbox flag to true before replacing
                // the fragment.
                PrefUtils.setFromInbox(true)
                Routes.replaceFragment(R.id.main_container, this, fragment, true)
                overridePendingTransition(R.anim.slide_out_right, R.anim.stay)
              }
            } else if (deepLink!!.type.equals(TYPE_CATEGORY, ignoreCase = true)) {
              action.actionTo = TYPE_CATEGORY
              action.actionToId = deepLink!!.categoryId
              // A known category re-enters this activity with targetView Category, so the
              // TYPE_CATEGORY branch opens it over home.
              val categoryId: Long? = deepLink!!.categoryId
              if (categoryId != null && CategoryItem.getById(categoryId) != null) {
                sessionExpired = true
                val intent = Intent(this, MainActivity::class.java)
                PrefUtils.setFromInbox(false)
                intent.putExtra("INTENT_CALL_API", false)
                intent.putExtra("targetView", TYPE_CATEGORY)
                intent.putExtra("targetId", categoryId.toString())
                startActivity(intent)
              }
            } else if (deepLink!!.type.equals("Layout", ignoreCase = true)) {
              // layoutName must parse as a Long, or toLong throws; the same name is the key for
              // the title lookup.
              val fragment: Fragment
              fragment = CategoryDetailFragmentNew()
              val layoutBundle = Bundle()
              layoutBundle.putString(
                "homeCategoryTitle",
                HomeCategoryItems.getCategoryByType(layoutName).title
              )
              layoutBundle.putLong("categoryId", deepLink!!.layoutName!!.toLong())
              layoutBundle.putBoolean("see_more", true)
              fragment.arguments = layoutBundle
              // Added on top of the current fragment rather than replacing it.
              Routes.addFragmentToContainer(R.id.main_container, this, fragment, true)
            } else if (deepLink!!.type.equals("url", ignoreCase = true)) {
              Routes.openWebViewWithUrl(
                this,
                MenuType.URL,
                deepLink!!.url,
                ""
              )
            } else if (deepLink!!.type.equals("Order", ignoreCase = true)) {
              action.actionTo = "Order"
              action.actionToId = deepLink!!.orderId
              Routes.openOrderHistoryDetail(
                this,
                deepLink!!.orderId.toString()
              )
            } else if (deepLink!!.type.equals("FoodFest", ignoreCase = true)) {
              // Food fest links open nothing here
            } else if (deepLink!!.type.equals("OrderList", ignoreCase = true)) {
              // The order list needs a connection; logged-out users get the login fragment in its
              // place.
              if (Util.checkInternetConnection(this)) {
                if (Util.isLoggedIn()) {
                  Routes.replaceFragment(
                    R.id.main_container, this, OrderHistoryFragmentNew(), true
                  )
                } else {
                  Routes.replaceFragment(R.id.main_container, this, LoginFragment(), true)
                }
              }
            }
          } else {
            // A Food search with a positive vendorId opens that vendor with the keyword; otherwise
            // it becomes a product search. Example: vendorId 0 or null goes to universal search
            // with isVendor false.
            if (deepLink!!.type == "Food" && deepLink!!.action == "Search") {
              val vendorId = deepLink!!.vendorId
              if (vendorId != null && vendorId > 0) {
                LinkObjectHelper.openVendorTypeChecker(
                  this,
                  vendorId.toString(),
                  deepLink!!.productId,
                  deepLink!!.menuCategoryId,
                  deepLink!!.keyword
                )
              } else {
                LinkObjectHelper.openUniversalSearch(this, deepLink!!.keyword, false)
                action.actionTo = deepLink!!.type
              }
            } else if (deepLink!!.action.equals("Search", ignoreCase = true)) {
              // Vendor-Search and Vendor both search vendors and are logged as Vendor; any other
              // type searches products and is logged under its own type.
              val isVendor = deepLink!!.type.equals(TYPE_VENDOR_SEARCH, ignoreCase = true) || deepLink!!.type.equals(TYPE_VENDOR, ignoreCase = true)
              LinkObjectHelper.openUniversalSearch(this, deepLink!!.keyword, isVendor)
              action.actionTo = if((deepLink!!.type == TYPE_VENDOR_SEARCH) || (deepLink!!.type == TYPE_VENDOR)) TYPE_VENDOR else deepLink!!.type
            }
          }
          presenter.submitLogAction(action)
        }

      } else if (targetView == TYPE_APP) {
        showHome(showLocationDialog = false)
        PrefUtils.setShowNoticeDialog(true)
      } else if (targetView == TYPE_APP_CONTENT) {
        // Opens the list first; showNotifications may then open the detail screen once the
        // notifications load.
        openNotifications()
        selectTab(notificationTab)
        targetNotificationId = bundle?.getString("targetId")
        presenter.getUserNotifications()
      } else if (targetView == TYPE_VENDOR_CATEGORY) {
        showHome(showLocationDialog = false)
        val targetId = bundle?.getString("targetId")
        if (!targetId.isNullOrEmpty()) {
          val mTargetId: Long? = bundle?.getString("targetId")?.toLong()
          openCategory(mTargetId)
          val action = LogAction("push", actionTo = TYPE_CATEGORY, actionToId = mTargetId)
          presenter.submitLogAction(action)
        }
      }  else if (targetView == TYPE_MENU) {
        showHome(showLocationDialog = false)
        if (Util.checkInternetConnection(this)) {
          if (Util.isLoggedIn()) {
            val targetId = bundle?.getString("targetId")
            if (!targetId.isNullOrEmpty()) {
              val subTargetId = bundle?.getString("subTargetId")
              if (!subTargetId.isNullOrEmpty()) {
                val mSubTargetId: Long? = bundle?.getString("subTargetId")?.toLong()
                val mTargetCategoryId: Long? = bundle?.getString("targetCategoryId")?.toLong()

                val action = LogAction("push", actionTo = "Food", actionToId = mSubTargetId)

                val targetId:String = bundle?.getString("targetId").orEmpty()
                openVendor(targetId,mSubTargetId,null,mTargetCategoryId)
                presenter.submitLogAction(action)

              }
            }
          } else if (!Util.isLoggedIn()) {
            showLoginPrompt()
          }
        }
      } else if (targetView == TYPE_ORDER) {
        showHome(showLocationDialog = false)
        val targetId = bundle?.getString("targetId")
        if (!targetId.isNullOrEmpty()) {
          val mTargetId = bundle?.getString("targetId").orEmpty()
          if (Util.isLoggedIn()) {
            sessionExpired = true
            val intent = Intent(this, OrderHistoryDetailNewActivity::class.java)
            if (mTargetId.isNotEmpty()) {
              intent.putExtra("intent_order_id", mTargetId)
            }
            startActivity(intent)
          } else if (!Util.isLoggedIn()) {
            showLoginPrompt()
          }
        }
      } else if (targetView == TYPE_URL) {
        showHome(showLocationDialog = false)
        val targetId = bundle?.getString("targetId")
        if (!targetId.isNullOrEmpty()) {
          val mTargetId = bundle?.getString("targetId").orEmpty()
          val title=bundle?.getString("intent_custom_title").orEmpty()
          val intent = Intent(this, WebViewActivity::class.java)
          if (mTargetId.isNotEmpty()) {
            intent.putExtra("intent_url", mTargetId)
          }
          if (title.isNotEmpty()) {
            intent.putExtra("intent_custom_title", title)
          }
          intent.putExtra("intent_menu_type", MenuType.URL)
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
          startActivity(intent)
        }

      } else if (targetView == TYPE_PRODUCT_SEARCH) {
        showHome(showLocationDialog = false)
        val targetId = bundle?.getString("targetId")
        val subTarget = bundle?.getString("subTargetId")
        if (!targetId.isNullOrEmpty() && !subTarget.isNullOrEmpty() && subTarget != "null") {
          openVendor(subTarget,null,targetId,null)

        } else if (!targetId.isNullOrEmpty()) {
          val action = LogAction("push", actionTo = "Food")
          openSearch(false, targetId)
          presenter.submitLogAction(action)

        }
      } else if (targetView == TYPE_VENDOR_SEARCH) {
          showHome(showLocationDialog = false)
        val targetId = bundle?.getString("targetId")
        if (!targetId.isNullOrEmpty()) {
          val action = LogAction("push", actionTo = TYPE_VENDOR)
          val targetId:String = bundle?.getString("targetId").orEmpty()
          openSearch(true, targetId)
          presenter.submitLogAction(action)
        }
      } else if (targetView == TYPE_VENDOR) {
        showHome(showLocationDialog = false)
          val targetId = bundle?.getString("targetId")
        if (!targetId.isNullOrEmpty()) {
          val mTargetId: Long? = bundle?.getString("targetId")?.toLong()
          val action = LogAction("push", actionTo = TYPE_VENDOR, actionToId = mTargetId)
          val mTargetIds = bundle?.getString("targetId").orEmpty()
          openVendor(mTargetIds,null,null,null)
          presenter.submitLogAction(action)
        }
      } else if (targetView == TYPE_FOOD_CATEGORY || targetView == TYPE_MENU_CATEGORY) {
        showHome(showLocationDialog = false)
        val targetId = bundle?.getString("targetId")
        if (!targetId.isNullOrEmpty()) {
          val subTargetId = bundle?.getString("subTargetId")
          val mSubTargetId: Long? =
            if (!subTargetId.isNullOrEmpty()) bundle?.getString("subTargetId")?.toLong() else 0L
          val action = LogAction("push", actionTo = TYPE_CATEGORY, actionToId = mSubTargetId)
          val mTargetId = bundle?.getString("targetId").orEmpty()
          openVendor(mTargetId,null,null,mSubTargetId)
          presenter.submitLogAction(action)
        }
      } else if (targetView == TYPE_CATEGORY) {
        showHome(showLocationDialog = false)
        val targetId = bundle?.getString("targetId")
        if (!targetId.isNullOrEmpty()) {
          val mTargetId: Long? = bundle?.getString("targetId")?.toLong()
          val action = LogAction("push", actionTo = "Category", actionToId = mTargetId)



          openCategory(mTargetId)
          presenter.submitLogAction(action)

        }
      }
    }
  }
  /**
   * A null keyword returns without opening anything; an empty keyword still opens search, just
   * without the keyword extra. Started for a result with request code 1002.
   */
  private fun openSearch(isVendor:Boolean?,keyword: String?){
    keyword?:return
    sessionExpired = true
    val intent = Intent(this, HostActivity::class.java)
    if (keyword.isNotEmpty()) {
      intent.putExtra("intent_search_keyword", keyword)
    }
    intent.putExtra("intent_is_vendor", isVendor)
    startActivityForResult(intent, 1002)
    overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
  }

  /**
   * A failed config fetch still builds the bar with whatever storeConfig is held; on first launch
   * that is null, so there is no store tab.
   */
  override fun showError() {
    rebuildBottomNav()
  }

  /**
   * A non-empty keyword takes precedence, and the food and category ids are then not sent;
   * otherwise null and -1 mean absent. Example: ("7", 15, null, -1) sends vendorId 7 and foodId 15
   * only.
   */
  private fun openVendor(targetId:String, targetFoodId:Long?, keyword:String?, targetCategoryId:Long?){
    sessionExpired = true
    val intent = Intent(this, VendorTypeCheckerActivity::class.java)
    if (targetId.isNotEmpty()) {
      intent.putExtra("vendorId", targetId)
    }
    if (keyword.isNullOrEmpty()) {
      if (targetFoodId != null && targetFoodId != -1L) {
        intent.putExtra("foodId", targetFoodId)
      }
      if (targetCategoryId != null && targetCategoryId != -1L) {
        intent.putExtra("menuCategoryId", targetCategoryId)
      }

    } else {
      intent.putExtra("keyword", keyword)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    startActivity(intent)
  }


  /**
   * Opens nothing unless the id is non-null, known to CategoryItem and the device is online; the
   * from-inbox flag is cleared first.
   */
  private fun openCategory(targetId:Long?){
    if (targetId != null && CategoryItem.getById(targetId) != null && Util.checkInternetConnection(this)) {
      val fragment: Fragment
      fragment = CategoryDetailFragmentNew()
      val bundle = Bundle()
      bundle.putString("homeCategoryTitle", CategoryItem.getById(targetId).title)
      bundle.putLong("categoryId", targetId)
      bundle.putString("categoryIcon", CategoryItem.getById(targetId).icon)
      fragment.arguments = bundle
      PrefUtils.setFromInbox(false)

      Routes.replaceFragment(R.id.main_container, this, fragment, true)
      overridePendingTransition(R.anim.slide_out_right, R.anim.stay)
    }
  }

  fun hideBottomNavbar() = hideBottomNavbarWithTransition()

  /**
   * Cancels any pending hideRunnable, then slides the bar down by twice its height over
   * animationDuration. Example: a 56 px bar moves from 0 to 112 px in 200 ms. navbarVisible is
   * cleared as the animation starts, so later calls skip it while the flag stays false.
   */
  fun hideBottomNavbarWithTransition() {
    hideHandler.removeCallbacks(hideRunnable)
    if (navbarVisible) {
      binding?.bottomNavigation?.let { navbar ->
        val navbarHeight = navbar.height
        ValueAnimator.ofFloat(0f, 1f).apply {
          duration = animationDuration
          addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            navbar.translationY = navbarHeight * value * 2
          }
          doOnEnd { }
          start()
        }
        navbarVisible = false
      }
    }
  }

  /**
   * Looks up targetNotificationId among the loaded notifications. No match, or a match missing
   * link content or title, falls back to the notification list. Otherwise the detail activity
   * opens with content, URL and title, provided the device is online and the user is logged in.
   */
  override fun showNotifications(response: NotificationResponse?) {
    val notification = response?.notifications?.firstOrNull { it?.id?.toString() == targetNotificationId }
    if (notification?.link?.content.isNullOrEmpty() || notification?.messageTitle.isNullOrEmpty()) {
      openNotifications()
    } else {
      val content = notification?.link?.content
      val url = notification?.link?.url
      val msgTitle = notification?.messageTitle
      if (Util.checkInternetConnection(this)) {
        if (Util.isLoggedIn()) {
          val intent = Intent(this, NotificationDetailActivity::class.java)
          if (!content.isNullOrEmpty()) {
            intent.putExtra("content", content)
          }
          if (url != null) {
            intent.putExtra("url", url)
          }
          if (msgTitle != null) {
            intent.putExtra("title", msgTitle)
          }
          startActivity(intent)
        } else {
          showLoginPrompt()
        }
      }
    }
  }
  /**
   * The badge shows the number of entries ShoppingCart.getAll returns; cartCount mirrors it so
   * onTabSelected can hide a zero badge.
   */
  override fun loadFoods() {
    val shoppingCarts = ShoppingCart.getAll()
    if (!shoppingCarts.isNullOrEmpty() || shoppingCarts.size > 0) {
      cartCount = shoppingCarts.size
      cartBadge.setText(shoppingCarts.size.toString())
      cartBadge.show()
    } else {
      cartCount = 0
      cartBadge.setText("0")
      cartBadge.hide()
    }
  }


  /**
   * Offline does nothing; logged-out users get the login prompt.
   */
  private fun openNotifications() {
    if (Util.checkInternetConnection(this)) {
      if (Util.isLoggedIn()) {
        PrefUtils.setFromInbox(false)
        replaceFragment(NotificationFragment())
      } else if (!Util.isLoggedIn()) {
        showLoginPrompt()
      }
    }
  }

  /**
   * Runs after a notice fetch and re-reads the count from AppInfo storage.
   */
  override fun onNoticesFetched() {
    updateNotificationBadge()
  }

  /**
   * Stores the config, possibly null, and rebuilds the bar, which also recomputes the tab indices.
   */
  override fun showStoreConfig(storeConfig: StoreConfig?) {
    this.storeConfig = storeConfig
    rebuildBottomNav()
  }

  /**
   * Each call creates a new store fragment and passes the current storeConfig as outOfServiceData,
   * null included.
   */
  fun openStoreDetail() {
    storeDetailFragment = StoreDetailRevampFragment()
    val bundle = Bundle()
    bundle.putSerializable("outOfServiceData", storeConfig)
    storeDetailFragment?.arguments = bundle

    replaceFragment(storeDetailFragment)
  }


  /**
   * A new intent to a running instance goes through the same routing as the first launch.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  /**
   * Delivered only while registered, between onResume and onPause.
   */
  @Subscribe
  fun onNotificationEvent(event: AppInfoEvent) {
    updateNotificationBadge()
  }

  @Subscribe
  fun onEvent(event: CartChangeEvent?) {
    loadFoods()
  }

  /**
   * The isRegistered check is needed because EventBus throws when a subscriber registers twice.
   * The cart badge is reloaded to catch changes made while paused.
   */
  public override fun onResume() {
    super.onResume()
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    loadFoods()
    if (refreshOnResume == true) {
      showHome(showLocationDialog = false)
    }
  }

  /**
   * Unregisters on every pause, matching the registration in onResume.
   */
  public override fun onPause() {
    super.onPause()
    EventBus.getDefault().unregister(this)
  }

  /**
   * Uses only the first AppInfo row; a count of 0 or below hides the badge.
   */
  fun updateNotificationBadge() {
    val appInfos = AppInfo.getAll()
    if (!appInfos.isNullOrEmpty() && appInfos.size > 0) {
      notificationCount = appInfos[0].notificationCount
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
   * Offline does nothing; logged-out users get the login prompt instead of the cart.
   */
  private fun openCart() {
    if (Util.checkInternetConnection(this)) {
      if (Util.isLoggedIn()) {
        replaceFragment(ShoppingCartFragment())
      } else if (!Util.isLoggedIn()) {
        showLoginPrompt()
      }
    }
  }

  /**
   * Logged-out users get a toast and a LoginFragment added on top of the container and kept in
   * loginFragment; offline nothing happens.
   */
  fun openAccount() {

    if (Util.checkInternetConnection(this)) {
      if (Util.isLoggedIn()) {
        replaceFragment(AccountFragment())
      }else if(!Util.isLoggedIn()){
        Toast.makeText(this, getString(R.string.toast_please_login_to_continue), Toast.LENGTH_SHORT).show()
        loginFragment=LoginFragment()
        Routes.addFragmentToContainer(R.id.main_container, this, loginFragment, true)
      }
    }

  }

  /**
   * Reuses one HomeFragment instance and resets its arguments each time. callApi is passed once
   * and then cleared. Example: after an intent with INTENT_CALL_API true, the first showHome sends
   * true and the next sends false.
   */
  fun showHome(showLocationDialog:Boolean) {
    PrefUtils.setFromInbox(false)
    if (homeFragment == null) homeFragment = HomeFragment()
    val bundle = Bundle()
    bundle.putBoolean("INTENT_CALL_API", callApi)
    bundle.putBoolean("INTENT_CALL_CITY_CHANGE", showLocationDialog)
    callApi=false
    homeFragment?.arguments = bundle
    replaceFragment(homeFragment)
  }

  /**
   * Every tab screen replaces whatever occupies the main container.
   */
  protected fun replaceFragment(fragment: Fragment?) {
    Routes.replaceFragment(R.id.main_container, this, fragment, true)
  }

  /**
   * Pops one back-stack entry immediately before switching, hides the keyboard and any zero-count
   * badge, then opens the screen for the position.
   */
  override fun onTabSelected(position: Int) {
    supportFragmentManager.popBackStackImmediate()
    if (binding?.rootLayout != null) {
      KeyboardUtils(this).hideKeyboard(binding?.rootLayout as View)
    }
    if (cartCount == 0) {
      cartBadge.hide()
    }
    if (notificationCount == 0) {
      notificationBadge.hide()
    }
    when (position) {
      storeTab -> {
          selectedTab = position
          openStoreDetail()
      }
      notificationTab -> {
        selectedTab = position
        openNotifications()
      }
      cartTab -> {
        selectedTab = position
        openCart()
      }
      accountTab -> {
        selectedTab = position
        openAccount()
      }
      moreTab -> {
        selectedTab = position
        replaceFragment(MoreFragment())
      }
      DEFAULT_TAB_INDEX -> {
        // Without location permission, home opens only if a usable saved address exists. A missing
        // address, a latitude below 1, or coordinates equal to the fixed pair below show a dialog
        // leading to the app's settings instead, and selectedTab stays unchanged.
        if (PermissionUtils.hasLocationPermission(this)) {
          selectedTab = position
          showHome(showLocationDialog = false)
        } else {
          val savedAddressId = SavedAddressId.getAll()
          if ((savedAddressId == null || savedAddressId.locationLat < 1) || (savedAddressId.locationLat == "27.707823".toDouble() && savedAddressId.locationLang == "85.315407".toDouble())) {
            Util.showLocationDialog(this, getString(R.string.permission_denied_label), getString(R.string.to_use_it_you_need_to_allow_permission_from_settings), object : OnYesNoDialogClickListener {
                override fun onPosClicked() {
                  val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                  intent.data = Uri.parse("package:$packageName")
                  startActivity(intent)
                }

                override fun onNegClicked() {

                }
              })
          } else {
            selectedTab = position
            showHome(showLocationDialog = false)
          }
        }
      }
    }
  }


  override fun onTabUnselected(position: Int) {}

  /**
   * Reselecting reopens the tab's screen with a new fragment. Reselecting home refreshes the shown
   * home content, or shows home if it is not shown. Unlike onTabSelected, this skips the
   * back-stack pop and the location permission check.
   */
  override fun onTabReselected(position: Int) {
    when (position) {
      storeTab -> {
          selectedTab = position
          openStoreDetail()
      }
      notificationTab -> {
        selectedTab = position
        openNotifications()
      }
      cartTab -> {
        selectedTab = position
        openCart()
      }
      accountTab -> {
        selectedTab = position
        openAccount()
      }
      moreTab -> {
        selectedTab = position
        replaceFragment(MoreFragment())
      }
      DEFAULT_TAB_INDEX -> {
        selectedTab = position
        if (supportFragmentManager.findFragmentByTag("HomeFragment") is HomeFragment) {
          if (homeFragment != null) {
            if (homeFragment?.binding != null && homeFragment?.binding?.contentView != null) {
              homeFragment?.binding?.contentView?.post {
                homeFragment?.refreshHome()
              }
            }
          }
        } else {
          showHome(showLocationDialog = false)
        }
      }
    }
  }

  /**
   * The positive button opens the login route; cancel does nothing.
   */
  private fun showLoginPrompt() {
    DialogUtil.showAlertDialog(this, getString(R.string.label_login_first), getString(R.string.to_enable_this_you_need_to_login), getString(R.string.login), getString(R.string.cancel), object : OnDialogClickListener {
        override fun onPosClicked() {
          sessionExpired = true
          Routes.show(this@MainActivity, Routes.LOGIN, true)
        }

        override fun onNegClicked() {

        }
      })
  }

  /**
   * A local broadcast with action MyData triggers a notice refetch; the receiver is registered
   * only between onStart and onStop.
   */
  protected var receiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      presenter.fetchNotices(this@MainActivity)
    }
  }

  /**
   * Handles request code 1004 for the camera. When granted and a home fragment exists, it clears a
   * preference flag and opens the chat screen with options built from the home fragment's context.
   * When denied with no rationale to show, which Android reports once the user has declined
   * further prompts, a dialog offers to open the app's settings.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 1004) {
      if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
          // With no home fragment, a granted permission does nothing here.
          homeFragment?.let {
              Prefs.putBoolean("PREF_HELP_CRUNCH_NOTIFICATION", false)
              SyneVik.showChatScreen(SynevikInitializerUtil.createSyneVikOptions(it.requireContext()))
          }
      } else {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
          val settingsLabel = getString(R.string.settings)
          val message = getString(R.string.to_use_it_you_need_to_allow_permission_from_settings)
          val listener = object : OnYesNoDialogClickListener {
            override fun onPosClicked() {
              val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
              val uri = Uri.fromParts("package", packageName, null)
              intent.data = uri
              startActivity(intent)
            }

            override fun onNegClicked() {
            }
          }
          // The dialog buttons only forward to the listener; cancel does nothing.
          val dialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
          dialog.setContentText("If you enable Camera, we can use your camera while this app is in use.")
          dialog.setTitleText(message)
          dialog.setConfirmText(settingsLabel)
          dialog.showCancelButton(true)
          dialog.showContentText(true)
          dialog.setCancelClickListener(SweetAlertDialog.OnSweetClickListener { listener.onNegClicked() })
          dialog.setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { listener.onPosClicked() })
          dialog.show()
        }
      }
    }
  }

  /**
   * Pairs with onStop, so notice broadcasts are handled only while the activity is started.
   */
  override fun onStart() {
    super.onStart()
    LocalBroadcastManager.getInstance(this)
      .registerReceiver(receiver, IntentFilter("MyData"))
  }

  override fun onStop() {
    super.onStop()
    LocalBroadcastManager.getInstance(this)
      .unregisterReceiver(receiver)
  }

  /**
   * Clears the binding and cancels any pending hideRunnable, so it cannot run after destruction.
   */
  override fun onDestroy() {
    super.onDestroy()
    binding = null
    hideHandler.removeCallbacks(hideRunnable)
  }

  companion object {
    /**
     * Position of the home tab, which is always added first.
     */
    const val DEFAULT_TAB_INDEX = 0
  }

}
