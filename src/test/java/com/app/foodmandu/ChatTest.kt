package com.app.foodmandu

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.synevik.library.ui.screens.chat.chat.HcChatFragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** [text] typed in the chat's message field and its send button tapped: the message as the chat server holds it. */
    private fun send(chat: HcChatFragment, text: String): JsonObject {
        chat.binding.inputView.editText.setText(text)
        chat.binding.inputView.findViewById<View>(com.synevik.library.R.id.hc_button_send_icon).performClick()
        return until("'$text' on the chat server") { ChatApi.messages().firstOrNull { it.get("markdownText")?.asString == text } }
    }

    /** J1: More's "Livechat" signs the customer in to the chat server and opens the chat; the message the user types and sends starts a chat on the server, and the support agent's answer shows in it. */
    @Test
    fun chatWithSupport() {
        val (activity, chat) = openChat()
        assertEquals(1, ChatApi.customers())
        val sent = send(chat, "Where is my order?")
        assertEquals("customer", sent.get("from").asString)
        ChatApi.agentReply(sent.get("chat").asInt, "Your rider is nearby")
        until("the agent's answer in the chat") { layout(activity.window.decorView); texts(chat.binding.messagesList).takeIf { "Your rider is nearby" in it } }
        assertTrue(texts(chat.binding.messagesList).contains("Where is my order?"))
    }

    /** J3: a chat push shows no notification while its chat is on screen; once the user has left it, it shows one, and the reply typed in it lands in the chat on the server, the chat marked read. */
    @Test
    fun replyFromNotification() {
        val (activity, chat) = openChat()
        val chatId = send(chat, "Where is my order?").get("chat").asInt
        ChatApi.agentReply(chatId, "Your rider is nearby")
        val push = RemoteMessage.Builder("synevik@fcm.googleapis.com").setData(mapOf("source" to "synevik", "chat_id" to "$chatId",
            "text" to "Your rider is nearby", "author_name" to "Support Team", "avatar_color" to "#FF5722")).build()
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.setupService(Class.forName("com.synevik.library.core.HCFirebaseMessagingService") as Class<FirebaseMessagingService>)
        val app = RuntimeEnvironment.getApplication()
        service.onMessageReceived(push) // the chat on screen: no notification
        repeat(3) { until("the push handled") { Unit } }
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnStop(activity) } // the user leaves the chat
        service.onMessageReceived(push)
        val notification = until("the chat's notification") { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        assertEquals("Your rider is nearby", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val reply = notification.actions.single()
        val typed = Intent()
        RemoteInput.addResultsToIntent(reply.remoteInputs, typed, Bundle().apply { putCharSequence("HC_EXTRA_TEXT_REPLY", "Thanks!") })
        reply.actionIntent.send(app, 0, typed)
        until("the reply on the server") { ChatApi.messages().firstOrNull { it.get("markdownText")?.asString == "Thanks!" && it.get("chat").asInt == chatId } }
        until("the agent's message read") { ChatApi.messages().firstOrNull { it.get("markdownText")?.asString == "Your rider is nearby" && it.has("read") } }
    }
}
