/*
 * Robolectric tests of the More tab, whose rows are Compose nodes rather than views, so they are
 * found and tapped through the semantics tree. openMore opens the tab and finds the Compose root;
 * nodes flattens its semantics tree, label turns each node into searchable text, and click runs
 * the OnClick action of a matching node. Each test starts at the main screen and checks what a row
 * leads to: an activity started, a dialog, a toast, a change to the session, or a request the
 * server recorded.
 */
package com.app.foodmandu

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackFragment
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.more.MoreFragment
import com.app.foodmandu.mvpArch.feature.webView.WebViewFragment
import com.app.foodmandu.mvpArch.feature.webView.webViewActivity.WebViewActivity
import com.app.foodmandu.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.State

/** J4 and J5: the More tab (a Compose screen, driven through its semantics): info pages, social links, share, feedback, log out, call us. */
class MoreTest : AppTest() {

    /** The More tab opened; its Compose root once it shows its rows. */
    private fun openMore(main: MainActivity): RootForTest {
        // The last tab of the bottom bar is More.
        tabs(main).let { it.getChildAt(it.childCount - 1).performClick() }
        // The fragment counts only once its view exists, since the Compose root is searched inside
        // that view.
        val view = until("the More screen") { main.supportFragmentManager.fragments.firstOrNull { it is MoreFragment && it.view != null }?.view }
        // Waits until the rows are composed, judged by a node whose label holds the how-to-order
        // text.
        return until("the More rows") { composeRoot(view)?.takeIf { r -> nodes(r).any { label(it).contains(main.getString(R.string.how_to_order)) } } }
    }

    /**
     * In depth-first order, the first view that is a RootForTest is the Compose host.
     */
    private fun composeRoot(v: View): RootForTest? = when (v) {
        is RootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        // A pre-order walk: each node is added before its children, so the list follows the tree
        // from its root.
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * A node's texts, then its content descriptions, joined by spaces; a node with neither gives
     * an empty string, which no non-empty text matches.
     */
    private fun label(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** A tap on the [index]th clickable element whose text or description holds [text]. */
    private fun click(root: RootForTest, text: String, index: Int = 0) {
        // index counts among clickable matches only; a node whose label merely contains the text
        // also matches, and fewer matches than index + 1 throw.
        val node = nodes(root).filter { SemanticsActions.OnClick in it.config && label(it).contains(text) }[index]
        // A second of main-looper time lets work queued on the main thread run before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Calls the node's click action directly, as a tap on it would.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun rowsOpenTheInfoPagesTheirLabelsName() {
        val main = launchToMain()
        val more = openMore(main)
        // Each row's label resource is paired with the page path its web screen should load.
        for ((row, page) in listOf(R.string.how_to_order to "Home/FAQsM", R.string.term_and_conditions to "Home/TermsOfUseM", R.string.our_privacy_policy to "Home/PrivacyPolicyM")) {
            click(more, main.getString(row))
            val screen = next(main, WebViewActivity::class.java)
            // The WebView sits inside the WebViewFragment's view and is found once that view
            // exists.
            val web = until("the page's WebView") { screen.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.view?.let { findWeb(it) } }
            org.junit.Assert.assertEquals(standin.StandIn.baseUrl() + "/" + page, shadowOf(web).lastLoadedUrl) // asked from the stand-in, through the hosts setting
        }
    }

    private fun findWeb(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun socialIconsOpenTheirPagesAndShareOffersTheStoreLink() {
        val main = launchToMain()
        val more = openMore(main)
        // The window is drawn into a 1080 by 1920 bitmap so the icons' pixels can be checked
        // below.
        val screen = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888).also { main.window.decorView.draw(android.graphics.Canvas(it)) }
        // The social icons are the clickable nodes whose whole label is "Social media"; their
        // window bounds locate them in the bitmap.
        val icons = nodes(more).filter { SemanticsActions.OnClick in it.config && label(it) == "Social media" }.map { it.boundsInWindow }
        assertEquals(6, icons.size)
        icons.forEach { r -> assertTrue("$r", (r.left.toInt() until r.right.toInt()).any { x -> (r.top.toInt() until r.bottom.toInt()).any { y -> screen.getPixel(x, y) != android.graphics.Color.WHITE } }) } // each can be seen
        // Indexes 0 and 1 are the first two icons in tree order; each starts an intent carrying
        // its page's address as data.
        click(more, "Social media", 0)
        assertEquals("https://facebook.com/privomex", until("the Facebook page") { shadowOf(main).nextStartedActivity }.data.toString())
        click(more, "Social media", 1)
        assertEquals("https://instagram.com/privomex", until("the Instagram page") { shadowOf(main).nextStartedActivity }.data.toString())

        click(more, main.getString(R.string.msg_share_app))
        val chooser = until("the share sheet") { shadowOf(main).nextStartedActivity }
        // Share wraps a SEND intent in a chooser; the shared text ends with a store id built from
        // the package name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + main.packageName))
    }

    @Test
    fun aSignedInUserSendsGeneralFeedbackAndAnEmptyNoteIsRefused() {
        val main = launchToMain()
        signIn(main)
        click(openMore(main), main.getString(R.string.rate_us))
        val feedback = until("the feedback page") { main.supportFragmentManager.fragments.firstOrNull { it is SendFeedbackFragment && it.view != null } as SendFeedbackFragment? }
        // The note is still empty here, so this first submit is refused with a warning.
        tap(feedback.binding!!.submitButton)
        assertEquals(main.getString(R.string.label_fill_all_values), alert("the empty note refused", SweetAlertDialog.WARNING_TYPE).contentText)
        // The warning is dismissed so that the next alert looked up is the one that follows the
        // second submit.
        alert("", SweetAlertDialog.WARNING_TYPE).dismiss()

        feedback.binding!!.extraNoteInput.setText("Faster delivery to Baneshwor, please")
        tap(feedback.binding!!.submitButton)
        alert("the thanks", SweetAlertDialog.SUCCESS_TYPE)
        // Exactly one CustomerFeedback action is recorded, carrying the typed note and the
        // signed-in user's email.
        val sent = State.actions().single { it.get("action").asString == "CustomerFeedback" }
        assertEquals("Faster delivery to Baneshwor, please", sent.get("Feedback").asString)
        assertEquals("asha@example.com", sent.get("Email").asString)
    }

    @Test
    fun aGuestIsToldToSignInForFeedback() {
        val main = launchToMain()
        click(openMore(main), main.getString(R.string.rate_us))
        // A guest gets a toast instead of the feedback page.
        assertEquals(main.getString(R.string.unable_to_process_login_user), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutFromMoreEndsTheSessionWithAGuestTokenAgain() {
        val main = launchToMain()
        signIn(main)
        // The signed-in token is kept so the guest token that follows can be told apart from it.
        val userToken = Util.getAccessToken()
        click(openMore(main), main.getString(R.string.logout))
        val confirm = alert("the logout confirmation", SweetAlertDialog.WARNING_TYPE)
        confirm.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Confirming logs the user out at once.
        assertFalse(Util.isLoggedIn())
        // A new non-empty token that differs from the user's shows that a guest session began.
        until("a guest token") { Util.getAccessToken().takeIf { it.isNotEmpty() && it != userToken } }
        // the Account tab offers the login again
        tabs(main).let { it.getChildAt(it.childCount - 2).performClick() }
        // The Account tab, second from the end, shows the login screen once signed out.
        until("the login screen") { main.supportFragmentManager.fragments.firstOrNull { it is LoginFragment && it.view != null } }
    }

    @Test
    fun callUsListsTheCompanyNumbersAndDialsTheChosenOne() {
        val main = launchToMain()
        click(openMore(main), main.getString(R.string.msg_chat_with_support))
        // The numbers come in a dialog whose RecyclerView is found by id.
        val list = until("the contact list") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView) }
        layout(list)
        assertEquals(2, list.adapter!!.itemCount) // App/Info's phone numbers
        // The second row dials; ACTION_DIAL opens the dialer with the number filled in, and needs
        // no call permission.
        list.getChildAt(1).performClick()
        val dial = until("the dialer") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9801000000", dial.data.toString())
    }

    @Test
    fun callUsWithoutNumbersSaysThereAreNone() {
        val main = launchToMain()
        val more = openMore(main)
        // The contacts are cleared after More has opened, so the row finds none when tapped.
        AppContacts.deleteAll()
        click(more, main.getString(R.string.msg_chat_with_support))
        assertEquals(main.getString(R.string.empty_content), ShadowToast.getTextOfLatestToast())
    }
}
