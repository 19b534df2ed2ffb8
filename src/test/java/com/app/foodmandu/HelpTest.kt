package com.app.foodmandu

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.synevik.library.core.SyneVik
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseFragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import standin.StandIn

/**
 * J2: the chat SDK's knowledge base. Nothing in the SDK's code opens its base fragment (HcKbBaseFragment) yet, so the test
 * hosts it in the SDK's main screen (SyneVikMainActivity), where JOBS.md says the knowledge base is reached, once the More tab
 * has started the SDK with the App/Info credentials.
 */
class HelpTest : AppTest() {

    private fun list(fragment: Fragment?, count: Int): RecyclerView? =
        fragment?.view?.findViewById<RecyclerView>(com.synevik.library.R.id.kbList)?.takeIf { it.adapter?.itemCount == count }?.also { layout(it) }

    private fun viewers(articleId: Int): Int =
        JsonParser.parseString(java.net.URL(StandIn.baseUrl() + "/api/sdk/android/article/$articleId/en").readText())
            .asJsonObject.getAsJsonObject("data").get("viewers").asInt

    @Test
    fun aUserBrowsesTheCategoriesAndReadsAnArticle() {
        val main = launchToMain()
        tabs(main).let { it.getChildAt(it.childCount - 1).performClick() }
        until("the chat SDK started by the More tab") { SyneVik.isInitialized().takeIf { it } }
        val sdk = Robolectric.buildActivity(SyneVikMainActivity::class.java).setup().get()
        val kb = HcKbBaseFragment()
        sdk.supportFragmentManager.beginTransaction().add(android.R.id.content, kb, "HcKbBaseFragment").commitNow()

        val categories = until("the categories") { list(kb.childFragmentManager.findFragmentByTag("HcKbCategoriesFragment"), 2) }
        assertEquals(listOf("Orders", "Payments"), (0 until 2).map { (categories.getChildAt(it) as TextView).text.toString() })
        categories.getChildAt(0).performClick()

        val articles = until("the Orders articles") { list(kb.childFragmentManager.findFragmentByTag("HcKbCategoryDetailsFragment"), 2) }
        assertEquals("Can I cancel an order?", (articles.getChildAt(1) as TextView).text.toString())
        articles.getChildAt(1).performClick()

        val page = until("the article's page") { (kb.childFragmentManager.findFragmentByTag("HcKbArticleFragment")?.view as WebView?)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } }
        assertEquals(true, java.net.URL(page).readText().contains("<h1>Can I cancel an order?</h1>"))
        until("the view counted by the server") { viewers(2).takeIf { it == 1 } }
    }
}
