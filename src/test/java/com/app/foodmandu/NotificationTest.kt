package com.app.foodmandu

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.notification.NotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.notificationDetail.NotificationDetailActivity
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** H: the notification inbox (Notification tab) and a notification read on its own screen, against the stand-in server. */
class NotificationTest : AppTest() {
    /** The bottom navigation's Notification tab (its place depends on whether App/Info shows the store tab). */
    private fun notificationTab(main: MainActivity): View = tabs(main).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }
        .first { it.findViewById<TextView>(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title).text.toString() == main.getString(R.string.notification) } }

    /** The Notification tab, opened and its tabs built. */
    private fun openInbox(main: MainActivity): NotificationFragment {
        tap(notificationTab(main))
        return until("the inbox's tabs") { main.supportFragmentManager.fragments.firstOrNull { it is NotificationFragment && it.binding?.viewPager?.adapter != null } as NotificationFragment? }
    }

    /** The list of the inbox's tab [page], once loaded, laid out. */
    private fun list(inbox: NotificationFragment, page: Int): RecyclerView {
        inbox.binding!!.viewPager.currentItem = page
        // Selecting the page makes ViewPager2 add its fragment, tagged "f" + item id ("f0", "f1",
        // and so on). Page 0 has its own layout, hence the two list ids.
        val list = until("the list of tab $page") { inbox.childFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(if (page == 0) R.id.notificationList else R.id.recyclerView)?.takeIf { it.adapter != null } }
        // RecyclerView binds rows only once laid out. A phone-sized 1080x1920 box gives it room to
        // bind the visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Reads only the bound rows, not the adapter's full count.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.message_text).text.toString() }

    /** H1: signed in, the home (opened again from its tab) brings the inbox's unread count, which the notification tab's badge shows. */
    @Test
    fun theNotificationTabShowsTheSignedInUsersUnreadCount() {
        val main = launchToMain()
        signIn(main)
        // the home asks App/Info again each time it opens; the first time, the tab's badge is still hiding (its 200 ms animation,
        // begun by the tab change while the count was 0) when the stand-in's instant answer shows it, and the hide's end wins
        tap(tabs(main).getChildAt(0))
        tap(tabs(main).let { it.getChildAt(it.childCount - 2) })
        tap(tabs(main).getChildAt(0))
        until("the unread count on the tab") { notificationTab(main).findViewById<TextView>(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge)
            .takeIf { it.visibility == View.VISIBLE && it.text.toString() == "2" } }
    }

    @Test
    fun theInboxListsTheUsersNotificationsByCategoryAndAnItemOpensWhatItLinksTo() {
        val main = launchToMain()
        signIn(main)
        val inbox = openInbox(main)

        val tabs = inbox.binding!!.tabLayout
        // Tab 0 is skipped. Each entry is name + " " + badge text, so "Orders " means the Orders
        // badge text is empty.
        assertEquals(listOf("General 1", "Orders ", "Offers 1"), (1..3).map { i ->
            tabs.getTabAt(i)!!.customView!!.let { it.findViewById<TextView>(R.id.txtTabName).text.toString() + " " + it.findViewById<TextView>(R.id.countBadgeText).text } })
        // Page 0 lists every notification. The category pages below each list only their own.
        assertEquals(listOf("Weekend deal", "New in Pokhara"), titles(list(inbox, 0)))
        val general = list(inbox, 1)
        assertEquals(listOf("New in Pokhara"), titles(general))
        tap(general.getChildAt(0)) // an App-Content notice: the main screen opens it on its own screen
        // The item goes back through MainActivity, which then starts the detail screen. Both hops
        // are followed.
        val notice = next(next(main, MainActivity::class.java), NotificationDetailActivity::class.java)
        assertEquals("New in Pokhara", notice.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.textView).text.toString())
        // Page 3 is the Offers tab. Page 2, Orders, holds nothing and is not checked.
        val offers = list(inbox, 3)
        assertEquals(listOf("Weekend deal"), titles(offers))

        tap(offers.getChildAt(0)) // the offer links to Momo Ghar: the main screen routes the link
        val routing = next(main, MainActivity::class.java)
        // Intents with no component are passed over until the vendor screen itself is started.
        val vendor = until("the vendor") { shadowOf(routing).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(VendorTypeCheckerActivity::class.java.name, vendor.component?.className)
        assertEquals("2", vendor.getStringExtra("vendorId"))
    }

    @Test
    fun aGuestOpeningTheNotificationTabIsAskedToLogIn() {
        val main = launchToMain()
        tap(notificationTab(main))

        val asks = main.getString(R.string.to_enable_this_you_need_to_login)
        val prompt = until("the login prompt") { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == asks } as android.app.AlertDialog? }
        // No inbox fragment was added. A guest is stopped before the tab opens.
        assertEquals(null, main.supportFragmentManager.fragments.firstOrNull { it is NotificationFragment })
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, until("the login screen") { shadowOf(main).nextStartedActivity }.component?.className)
    }

    @Test
    fun aContentNotificationOpensOnItsOwnScreen() {
        // The first launch signs the user in. The second launch, from the push, starts with that
        // session.
        signIn(launchToMain())
        val push = Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java).putExtra("targetView", "App-Content").putExtra("targetId", "2")
        val main = launchToMain(push)

        val detail = next(main, NotificationDetailActivity::class.java)
        assertEquals("New in Pokhara", detail.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.textView).text.toString())
        // The body is handed to the WebView as data, not loaded from a URL.
        assertEquals("PrivoMex now delivers in Pokhara", shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
    }
}
