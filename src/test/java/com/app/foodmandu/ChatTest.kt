package com.app.foodmandu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.synevik.library.ui.screens.chat.chat.HcChatFragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import standin.ChatApi

/** J1, J3: the support chat (on a device without Play services' push registration). */
@Config(instrumentedPackages = ["com.google.firebase.messaging"], shadows = [ShadowFirebaseToken::class])
class ChatTest : AppTest() {

    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun nodes(n: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): MutableList<SemanticsNode> {
        out.add(n); n.children.forEach { nodes(it, out) }; return out
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The app started, the More tab's "Livechat" tapped: the SDK's screen and its chat. */
    private fun openChat(): Pair<SyneVikMainActivity, HcChatFragment> {
        val main = launchToMain()
        tabs(main).let { it.getChildAt(it.childCount - 1).performClick() }
        layout(main.window.decorView)
        val label = main.getString(R.string.livechat)
        val button = until("'$label' on the More screen") {
            composeRoot(main.window.decorView)?.let { r -> nodes(r.semanticsOwner.rootSemanticsNode).firstOrNull { n ->
                n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        }
        until("the customer signed in to the chat") { ChatApi.customers().takeIf { it > 0 } }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val activity = next(main, SyneVikMainActivity::class.java)
        return activity to until("the chat screen") { activity.supportFragmentManager.fragments.firstOrNull { it is HcChatFragment && it.view != null } as HcChatFragment? }
    }

    /** J1 (so far): More's "Livechat" signs the customer in to the chat server with the app's stored credentials and opens the chat screen, its message field ready. */
    @Test
    fun chatWithSupport() {
        val (activity, chat) = openChat()
        assertEquals(1, ChatApi.customers())
        assertEquals(View.VISIBLE, chat.binding.inputView.editText.visibility)
        assertEquals(SyneVikMainActivity::class.java, activity.javaClass)
    }
}
