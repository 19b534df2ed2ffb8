package com.app.foodmandu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.cart.successDialog.SuccessDialogFragmentNew
import com.app.foodmandu.model.Food
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.constants.HttpConstants
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import standin.ChatApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The jobs' tests: the app against the stand-in server, started from its launcher screen as a user starts it (Play services' location, push token and Branch's link answers stood in for). */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.internal.location", "io.branch.referral", "com.google.firebase.messaging", "com.google.firebase.iid"],
    shadows = [ShadowPlayLocationServices::class, ShadowPlayLocationServices.OlderSettingsApi::class, ShadowBranchLinks::class, ShadowPlayServicesToken::class, ShadowPlayServicesToken.InstanceId::class]
)
abstract class AppTest {
    @Before
    fun server() {
        // Reset to 0, as in a fresh process, so a token status from an earlier test cannot change
        // this test's requests.
        HttpConstants.tokenStatusCode = 0 // a fresh process: this JVM keeps the app's statics between tests
        StandIn.start(0)
        // Set after start, so the app is pointed at the base URL of the server just started.
        System.setProperty("privomex.server", StandIn.baseUrl())
    }

    @After
    fun stop() = StandIn.stop()

    /** Lets the app work (its requests run on real threads) until [done], the main looper's clock going with it. */
    protected fun <T> until(what: String, done: () -> T?): T {
        // 150 rounds of 100 ms of looper time and 100 ms of real sleep: about 15 s of each before
        // giving up.
        repeat(150) {
            // Runs the main thread's posted and delayed work, then sleeps so the request threads
            // can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A non-null result ends the wait at once; null keeps polling.
            done()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The latest open SweetAlert of [type] (a success or the server's error), under a progress dialog if one is left open. */
    protected fun alert(what: String, type: Int) = until(what) {
        // The latest match wins, so a success or an error shown over a progress dialog is found,
        // not the progress dialog.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it is cn.pedant.SweetAlert.SweetAlertDialog && it.isShowing && it.alertType == type } as cn.pedant.SweetAlert.SweetAlertDialog?
    }

    /** A user's tap on [view], a second after the last one (the app's safe clicks ignore taps within a second of the clock's start or of each other). */
    protected fun tap(view: android.view.View) {
        // One second of clock before each tap, so the app's safe-click check never drops it as too
        // quick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** The screen [from] started next, built and shown. */
    protected fun <A : Activity> next(from: Activity, type: Class<A>): A {
        // (the system's permission requests, which Robolectric records as started too, are passed over)
        val intent: Intent = until("the next screen") { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } }
        // Fails at once if a different screen was started than the one expected.
        org.junit.Assert.assertEquals(type.name, intent.component?.className)
        // setup() takes the screen through create, start and resume, as the system would.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The app's start with the location refused, at the permission request and again in the app's own dialog: the delivery-location screen it opens. */
    protected fun launchRefusingLocation(): com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Waits for the splash to ask, then refuses every permission it asked for.
        val asked = until("the location permission request") { shadowOf(splash).lastRequestedPermission }.requestedPermissions
        // The result array matches the asked permissions one for one, all denied.
        splash.onRequestPermissionsResult(1001, asked, IntArray(asked.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog)
            .findViewById<android.view.View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        return next(splash, com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity::class.java)
    }

    /** The app's start with the location permitted and on: the splash (started by [intent], e.g. a notification's), then the main screen it opens. */
    protected fun launchToMain(intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Granting the permissions and turning GPS on before the splash is built means it has
        // nothing to ask.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        return next(splash, MainActivity::class.java)
    }

    /** The app's start with the location permitted and on, the device at [lat], [lng]: the splash, then the main screen. */
    protected fun launchAt(lat: Double, lng: Double): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The fix is simulated again on every round, so a listener the app registers late still
        // gets one with a current time.
        val intent = until("the main screen") {
            device.simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
            shadowOf(splash).nextStartedActivity
        }
        // No component filter here; the first screen the splash starts is taken as the main one.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The main screen's bottom tabs, once built (the Account tab is the one before the last, More). */
    protected fun tabs(main: MainActivity): ViewGroup = until("the bottom navigation's tabs") {
        // The container has no children until the tabs are added, so an empty one means not built
        // yet.
        main.findViewById<ViewGroup>(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container).takeIf { it.childCount > 0 }
    }

    /** The Account tab tapped while signed out: its login screen. */
    protected fun loginScreen(main: MainActivity): LoginFragment {
        // With More last, the Account tab is at childCount - 2, e.g. index 3 of 5 tabs.
        tabs(main).let { it.getChildAt(it.childCount - 2).performClick() }
        // A fragment with no view yet is passed over, so the returned screen's binding can be
        // used.
        return until("the login screen") { main.supportFragmentManager.fragments.firstOrNull { it is LoginFragment && it.view != null } as LoginFragment? }
    }

    /** Signs in through the Account tab's login screen (the stand-in's seeded user by default); returns the account hub it then shows. */
    protected fun signIn(main: MainActivity, email: String = "asha@example.com", password: String = "secret123"): AccountFragment {
        val login = loginScreen(main)
        login.binding!!.emailEditText.setText(email)
        login.binding!!.passwordEditText.setText(password)
        login.binding!!.signInButton.performClick()
        return until("the account hub") { main.supportFragmentManager.fragments.firstOrNull { it is AccountFragment && it.view != null } as AccountFragment? }
    }

    /** The app started, the More tab's "Livechat" tapped once the customer is signed in to the chat: the chat SDK's screen. */
    protected fun openLiveChat(): com.synevik.library.ui.screens.main.SyneVikMainActivity {
        val main = launchToMain()
        tabs(main).let { it.getChildAt(it.childCount - 1).performClick() }
        // Gives the window a 1080×1920 size so the Compose content is laid out before its
        // semantics are searched.
        layout(main.window.decorView)
        val label = main.getString(R.string.livechat)
        val button = until("'$label' on the More screen") {
            // The first Compose root in the view tree, its semantics flattened, searched for a
            // clickable node with the label's text.
            composeRoot(main.window.decorView)?.let { r -> nodes(r.semanticsOwner.rootSemanticsNode).firstOrNull { n ->
                n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        }
        // Tapping before the chat has a customer would open the chat unsigned, so the test waits
        // for at least one.
        until("the customer signed in to the chat") { ChatApi.customers().takeIf { it > 0 } }
        // A Compose node is not a View, so its click action is invoked directly.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        return next(main, com.synevik.library.ui.screens.main.SyneVikMainActivity::class.java)
    }

    /**
     * Depth-first; the first Compose root found wins.
     */
    private fun composeRoot(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun nodes(n: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): MutableList<SemanticsNode> {
        // Parents are added before their children, into the one shared list.
        out.add(n); n.children.forEach { nodes(it, out) }; return out
    }

    /** A vendor opened as a home vendor tile opens it: the vendor checker, which the test returns once it has asked the server. */
    protected fun openVendor(main: MainActivity, vendorId: String): VendorTypeCheckerActivity {
        val intent = Intent(main, VendorTypeCheckerActivity::class.java).putExtra("vendorId", vendorId).putExtra("position", 0)
        // Built straight from the intent a home tile would send, not through a tap.
        return Robolectric.buildActivity(VendorTypeCheckerActivity::class.java, intent).setup().get()
    }

    /** A restaurant's page as the vendor checker opens it, once its menu tabs are shown. */
    protected fun openRestaurant(main: MainActivity, vendorId: String): RestaurantDetailActivityK {
        val page = next(openVendor(main, vendorId), RestaurantDetailActivityK::class.java)
        // More than one page in the adapter means the menu tabs have come from the server.
        until("the menu tabs") { page.binding?.viewPager?.adapter?.takeIf { it.count > 1 } }
        return page
    }
    /** Whether [v] draws anything a user can see (a blank placeholder draws nothing). */
    protected fun drawn(v: android.view.View) = v.width > 0 && face(v).let { b -> (0 until b.width).any { x -> (0 until b.height).any { y -> b.getPixel(x, y) ushr 24 != 0 } } }

    /** What [v] draws, laid out as it is. */
    protected fun face(v: android.view.View): android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
        .also { v.draw(android.graphics.Canvas(it)) }

    // ---- placing an order as a user does (F: checkout; G: the order screens start from it) ----
    protected fun layout(v: android.view.View) {
        // Without an exact size a view here stays 0×0 and a RecyclerView lays out no rows, so
        // getChildAt would give null.
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** The restaurant [page]'s [tab] tab, once its menu is shown. */
    protected fun menu(page: RestaurantDetailActivityK, tab: String): RestaurantMenuFragment =
        until("the $tab tab") { page.supportFragmentManager.fragments.filterIsInstance<RestaurantMenuFragment>().firstOrNull { it.title == tab && it.adapter != null } }

    /** The [row]th item of vendor [vendorId]'s [tab] tab put in the basket from its menu page by a signed-in user: the page. */
    protected fun addFromMenu(main: MainActivity, vendorId: String, tab: String, row: Int = 0): RestaurantDetailActivityK {
        val page = openRestaurant(main, vendorId)
        val menu = menu(page, tab)
        layout(menu.binding!!.recyclerView)
        // [row] must be among the rows that fit in 1920 px.
        menu.binding!!.recyclerView.getChildAt(row).performClick()
        val sheet = until("the add-to-basket dialog") { page.supportFragmentManager.findFragmentByTag("ADD_TO_BASKET") }
        tap(sheet.requireView().findViewById(R.id.addToCart))
        // The basket is stored once Food has an entry; until then the cart bar has nothing to
        // open.
        until("the item in the basket") { Food.getAll().takeIf { it.isNotEmpty() } }
        return page
    }

    /** Signed in, an item of vendor [vendorId]'s [tab] (Himalayan Pizza's by default) added from its menu, the basket opened from the cart bar: the basket, with the server's totals. */
    protected fun basketScreen(main: MainActivity, tab: String = "Pizzas", vendorId: String = "1"): Pair<CartActivity, CartFragment> {
        // Signs in only when signed out, so a test that signed in already keeps that session.
        if (!com.app.foodmandu.util.Util.isLoggedIn()) signIn(main)
        val page = addFromMenu(main, vendorId, tab)
        // The cart bar is tapped only after the vendor's basket is stored.
        until("the vendor's basket stored") { com.app.foodmandu.model.ShoppingCart.findByRestaurantId(vendorId) }
        tap(page.binding!!.cartBar.cartBarContainer)
        return basketFrom(page)
    }

    /** The basket [from] started (its cart bar tapped), with the server's totals. */
    protected fun basketFrom(from: Activity): Pair<CartActivity, CartFragment> {
        val basket = next(from, CartActivity::class.java)
        // Waits for the server's totals, so the fragment's totals list is filled when it is
        // returned.
        val cart = until("the basket's totals") { (basket.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment?)?.takeIf { !it.cartTotalsList.isNullOrEmpty() } }
        layout(cart.requireView())
        return basket to cart
    }

    /** A pizza's basket ([basketScreen]; another [vendorId]'s [tab]), [choose] done there (e.g. the order type), "Checkout" tapped: the checkout screen, loaded. */
    protected fun checkoutScreen(main: MainActivity = launchToMain(), choose: (CartFragment) -> Unit = {}, vendorId: String = "1", tab: String = "Pizzas"): Pair<CartActivity, CartCheckoutFragment> {
        val (basket, cart) = basketScreen(main, tab, vendorId)
        choose(cart)
        return basket to checkoutFrom(basket, cart)
    }

    /** "Checkout" tapped in the [basket]: the checkout screen, loaded. */
    protected fun checkoutFrom(basket: CartActivity, cart: CartFragment): CartCheckoutFragment {
        tap(cart.requireView().findViewById(R.id.checkout_button))
        val checkout = until("the checkout screen, loaded") {
            (basket.supportFragmentManager.findFragmentByTag("CartCheckoutFragment") as CartCheckoutFragment?)?.takeIf { it.addresses.isNotEmpty() && !it.cartTotals.isNullOrEmpty() }
        }
        layout(checkout.requireView())
        return checkout
    }

    /** "Place order" on the checkout screen, "yes, call me" and confirm in its summary (cash on delivery): the order-placed screen. */
    protected fun confirmOrder(basket: CartActivity, checkout: CartCheckoutFragment): SuccessDialogFragmentNew {
        tap(checkout.binding!!.checkoutButton)
        val summary = until("the order summary") { checkout.childFragmentManager.findFragmentByTag("OrderSummaryBottomSheet") }.requireView()
        tap(summary.findViewById(R.id.yesOption))
        tap(summary.findViewById(R.id.confirmButton))
        return until("the order-placed screen") { basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") as SuccessDialogFragmentNew? }
    }

    /** Account tab -> Orders: the order history, once it lists the one order. */
    protected fun history(main: MainActivity): com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew {
        // The whole back stack is popped so the Account tab shows its hub, not a screen opened
        // over it.
        main.supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        tabs(main).let { it.getChildAt(it.childCount - 2).performClick() }
        // Only a resumed hub counts, so a hub being torn down is not tapped.
        val hub = until("the account hub") { main.supportFragmentManager.fragments.firstOrNull { it is com.app.foodmandu.mvpArch.feature.account.AccountFragment && it.isResumed } }
        tap(hub.requireView().findViewById(R.id.addressRow))
        // One listed order means the history has loaded the order just placed.
        return until("the order history") { main.supportFragmentManager.fragments.filterIsInstance<com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew>().firstOrNull { it.adapter?.itemCount == 1 } }
    }

    /** The history's Rate action on its one order: the feedback form it opens. */
    protected fun feedbackForm(main: MainActivity, list: com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew): com.app.foodmandu.databinding.FragmentFeedbackNewBinding {
        tap(list.binding!!.recyclerView.also { layout(it) }.getChildAt(0).findViewById(R.id.lay_rate_button))
        val screen = next(main, com.app.foodmandu.mvpArch.feature.feedback.sendFeedbackActivity.SendFeedbackActivity::class.java)
        return until("the feedback form") { screen.supportFragmentManager.fragments.filterIsInstance<com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackFragment>().firstOrNull { it.binding != null } }.binding!!
    }

    /** The running main screen, handed the intent [from] started it with, as its launch mode (singleTask) has Android do. */
    protected fun backToMain(main: MainActivity, from: Activity): MainActivity {
        // Only an intent naming MainActivity is taken; other started screens are passed over.
        val intent = until("the main screen's intent") { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        // onNewIntent is protected, so it is called by reflection on the running screen instead of
        // building a new one.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, intent)
        return main
    }

    /** A pizza ordered from Himalayan Pizza by the signed-in seeded user, through the screens; the order-placed screen's activity. */
    protected fun placeOrder(main: MainActivity): CartActivity = checkoutScreen(main).let { (basket, checkout) -> confirmOrder(basket, checkout); basket }
}
