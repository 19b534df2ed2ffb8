package com.app.foodmandu

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.synevik.library.repository.storage.database.HcSdkDatabase
import com.synevik.library.repository.storage.database.dao.KbDao
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleFragment
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseFragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.views.navigation.HcBottomNavigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import standin.ChatApi
import standin.StandIn

/**
 * J2: the chat SDK's knowledge base, from the More tab's "Livechat": the SDK's screen opens with the chat first (the app's
 * options say CHAT_FIRST) and the knowledge base as its second tab.
 */
class HelpTest : AppTest() {

    private fun <V : View> find(v: View, type: Class<V>, text: String? = null): V? = when {
        type.isInstance(v) && (text == null || (v as TextView).text.toString() == text) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type, text) }
        else -> null
    }

    /** The app started, More's "Livechat" tapped, then the SDK screen's knowledge base tab: the knowledge base. */
    private fun openHelp(): Pair<SyneVikMainActivity, HcKbBaseFragment> {
        val sdk = openLiveChat()
        val navigation = find(sdk.window.decorView, HcBottomNavigation::class.java)!!
        assertEquals(View.VISIBLE, navigation.visibility)
        navigation.findViewWithTag<View>(SyneVikMainActivity.KB_TAB).performClick()
        return sdk to until("the knowledge base") { sdk.supportFragmentManager.findFragmentByTag("HcKbBaseFragment") as HcKbBaseFragment? }
    }

    private fun list(fragment: Fragment?, count: Int): RecyclerView? =
        fragment?.view?.findViewById<RecyclerView>(com.synevik.library.R.id.kbList)?.also { layout(it) }?.takeIf { it.adapter?.itemCount == count }

    private fun categories(kb: HcKbBaseFragment) = kb.childFragmentManager.findFragmentByTag("HcKbCategoriesFragment")

    private fun articlePage(kb: HcKbBaseFragment): String = until("the article's page") {
        kb.childFragmentManager.findFragmentByTag("HcKbArticleFragment")?.view?.let { find(it, WebView::class.java) }?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }
    }

    private fun viewers(articleId: Int): Int =
        JsonParser.parseString(java.net.URL(StandIn.baseUrl() + "/api/sdk/android/article/$articleId/en").readText())
            .asJsonObject.getAsJsonObject("data").get("viewers").asInt

    private fun dao(): KbDao = koinApp().get<HcSdkDatabase>().kbDao()

    private fun customer(): Int = koinApp().get<com.synevik.library.repository.storage.local.client.CustomerRepository>().userId!!

    /** J2: categories, a category's articles, an article's page; the server counts the customer's view once, kept in the SDK's viewing history. */
    @Test
    fun aUserBrowsesTheCategoriesAndReadsAnArticle() {
        val (sdk, kb) = openHelp()
        val categories = until("the categories") { list(categories(kb), 2) }
        assertEquals(listOf("Orders", "Payments"), (0 until 2).map { (categories.getChildAt(it) as TextView).text.toString() })
        categories.getChildAt(0).performClick()

        val articles = until("the Orders articles") { list(kb.childFragmentManager.findFragmentByTag("HcKbCategoryDetailsFragment"), 2) }
        assertEquals("Can I cancel an order?", (articles.getChildAt(1) as TextView).text.toString())
        articles.getChildAt(1).performClick()
        assertEquals(true, java.net.URL(articlePage(kb)).readText().contains("<h1>Can I cancel an order?</h1>"))
        until("the view counted by the server and kept") { runBlocking { dao().getViewingHistory(2, customer(), "en") }?.takeIf { viewers(2) == 1 } }

        // read again: not counted again
        sdk.onBackPressedDispatcher.onBackPressed()
        until("the Orders articles again") { list(kb.childFragmentManager.findFragmentByTag("HcKbCategoryDetailsFragment"), 2) }.getChildAt(1).performClick()
        articlePage(kb)
        val again = kb.childFragmentManager.findFragmentByTag("HcKbArticleFragment") as HcKbArticleFragment
        until("the article loaded again") { again.viewModel.coroutineContext[Job]!!.children.none().takeIf { it } }
        assertEquals(1, viewers(2))
    }

    /** J2: the search field lists the articles matching what the user types (none for an unknown word); a result opens its article. */
    @Test
    fun aUserSearchesTheKnowledgeBase() {
        val (_, kb) = openHelp()
        until("the categories") { list(categories(kb), 2) }
        val search = find(categories(kb)!!.view!!, EditText::class.java)!!
        val field = search.parent as View
        listOf(com.synevik.library.R.id.iconLeft, com.synevik.library.R.id.iconClear).forEach { assertNotNull(field.findViewById<android.widget.ImageView>(it).drawable) }
        search.requestFocus()
        search.setText("refund")
        until("no results") { list(categories(kb), 0) }
        search.setText("cancel")
        val results = until("the results") { list(categories(kb), 1) }
        assertEquals("Can I cancel an order?", (results.getChildAt(0) as TextView).text.toString())
        results.getChildAt(0).performClick()
        assertEquals(StandIn.baseUrl() + "/kb/en/article-2", articlePage(kb))
        until("the view counted by the server") { viewers(2).takeIf { it == 1 } } // before this test's server stops: else it lands on the next test's
    }

    /** J2: an article that can't be loaded (the server is down) says so on its page instead of staying blank. */
    @Test
    fun anArticleThatCannotBeLoadedSaysSo() {
        val (sdk, kb) = openHelp()
        until("the categories") { list(categories(kb), 2) }.getChildAt(1).performClick()
        val articles = until("the Payments articles") { list(kb.childFragmentManager.findFragmentByTag("HcKbCategoryDetailsFragment"), 1) }
        StandIn.maintenance = "Down for maintenance"
        articles.getChildAt(0).performClick()
        val error = sdk.getString(com.synevik.library.R.string.hc_label_placeholder_error)
        until("the error on the article's page") { kb.childFragmentManager.findFragmentByTag("HcKbArticleFragment")?.view?.let { find(it, TextView::class.java, error) }?.takeIf { it.isShown } }
    }

    /** J2: the rating buttons under an article: the server keeps the customer's rating, a second tap changes it (no second rating), kept in the SDK's rating history. */
    @Test
    fun aUserRatesAnArticle() {
        val (_, kb) = openHelp()
        until("the categories") { list(categories(kb), 2) }.getChildAt(1).performClick()
        until("the Payments articles") { list(kb.childFragmentManager.findFragmentByTag("HcKbCategoryDetailsFragment"), 1) }.getChildAt(0).performClick()
        articlePage(kb)
        val article = kb.childFragmentManager.findFragmentByTag("HcKbArticleFragment")!!.view!!
        find(article, Button::class.java, "Great")!!.performClick()
        val rating = until("the rating at the server") { ChatApi.ratings().singleOrNull() }
        assertEquals(listOf(3, 3), listOf(rating.get("article").asInt, rating.get("type").asInt))
        until("the rating kept") { runBlocking { dao().getRatingHistory(3, customer(), "en") } }

        find(article, Button::class.java, "Poor")!!.performClick()
        until("the rating changed at the server") { ChatApi.ratings().singleOrNull()?.takeIf { it.get("type").asInt == 1 } }
        val kept = until("the changed rating kept") { runBlocking { dao().getRatingHistory(3, customer(), "en") }?.takeIf { it.type == 1 } }
        assertEquals(rating.get("id").asInt, kept.id)
    }
}
