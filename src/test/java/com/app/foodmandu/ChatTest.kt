package com.app.foodmandu

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.core.SyneVik
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity
import com.synevik.library.utils.views.messages.HcImagePartView
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import standin.ChatApi
import standin.StandIn

/** J1, J3: the support chat. */
class ChatTest : AppTest() {

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The app started, the More tab's "Livechat" tapped: the SDK's screen and its chat. */
    private fun openChat(): Pair<SyneVikMainActivity, HcChatFragment> {
        val activity = openLiveChat()
        return activity to until("the chat screen") { activity.supportFragmentManager.fragments.firstOrNull { it is HcChatFragment && it.view != null } as HcChatFragment? }
    }

    /** J1 turned sideways: the SDK's screen is built again with the chat it showed. */
    @Test
    fun theChatScreenComesBackAfterARotation() {
        val screen = Robolectric.buildActivity(SyneVikMainActivity::class.java, openChat().first.intent).setup()
        screen.configurationChange(android.content.res.Configuration(screen.get().resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        until("the chat shown again") { screen.get().supportFragmentManager.fragments.firstOrNull { it is HcChatFragment && it.view?.parent != null } }
    }

    /** [text] typed in the chat's message field and its send button tapped: the message as the chat server holds it. */
    private fun send(chat: HcChatFragment, text: String): JsonObject {
        chat.binding.inputView.editText.setText(text)
        chat.binding.inputView.findViewById<View>(com.synevik.library.R.id.hc_button_send_icon).performClick()
        return until("'$text' on the chat server") { ChatApi.messages().firstOrNull { it.get("markdownText")?.asString == text } }
    }

    /** J1: where the application asks for its pre-chat form, the first message opens it; an empty field keeps it open, and the
     *  filled form starts the chat on the server with the message, the customer named as in the form. */
    @Test
    fun preChatForm() {
        ChatApi.preChatForm(true)
        val (activity, chat) = openChat()
        val rows = preChatRows(activity, chat, "Where is my order?")
        val (name, email) = rows.filterIsInstance<EditText>()
        name.setText("Asha Rai")
        tap(rows.filterIsInstance<Button>().single()) // no email: the form stays
        assertTrue(chat.childFragmentManager.findFragmentByTag("HCPreChatFragment") != null && ChatApi.messages().isEmpty())
        email.setText("asha@example.com")
        tap(rows.filterIsInstance<Button>().single())
        until("the message on the chat server") { ChatApi.messages().firstOrNull { it.get("markdownText")?.asString == "Where is my order?" } }
        assertEquals("Asha Rai", SyneVik.getUser()?.name)
        assertEquals("asha@example.com", SyneVik.getUser()?.email)
    }

    /** [text] typed and sent in a new chat where the application asks for its pre-chat form: the rows of the form it opens. */
    private fun preChatRows(activity: SyneVikMainActivity, chat: HcChatFragment, text: String): List<View> {
        chat.binding.inputView.editText.setText(text)
        chat.binding.inputView.findViewById<View>(com.synevik.library.R.id.hc_button_send_icon).performClick()
        val form = until("the pre-chat form") { chat.childFragmentManager.findFragmentByTag("HCPreChatFragment")?.view?.findViewById<RecyclerView>(com.synevik.library.R.id.preChatRecyclerView) }
        return until("its fields and button") { layout(activity.window.decorView); (0 until form.childCount).map { form.getChildAt(it) }.takeIf { r -> r.any { it is Button } } }
    }

    private fun views(v: View, out: MutableList<View> = mutableListOf()): MutableList<View> {
        out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    /** J1: where the application's pre-chat form asks for a department, its row opens the application's departments; the one
     *  picked is the department of the chat the filled form starts on the server. */
    @Test
    fun pickDepartment() {
        ChatApi.preChatForm(true)
        val (activity, chat) = openChat()
        val rows = preChatRows(activity, chat, "My payment failed")
        val (name, email) = rows.filterIsInstance<EditText>()
        name.setText("Asha Rai")
        email.setText("asha@example.com")
        tap(rows.single { it is TextView && it.text == "Department" })
        val payments = until("the departments") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> views(d).firstOrNull { it is TextView && it.text == "Payments" } } }
        tap(payments)
        tap(rows.filterIsInstance<Button>().single())
        val sent = until("the message on the chat server") { ChatApi.messages().firstOrNull { it.get("markdownText")?.asString == "My payment failed" } }
        assertEquals(2, ChatApi.chats().single { it.get("id").asInt == sent.get("chat").asInt }.get("department").asInt)
    }

    /** J1: where the application's departments can't be had (the server is down), the pre-chat form still shows its fields. */
    @Test
    fun preChatFormWithoutDepartments() {
        ChatApi.preChatForm(true)
        val (activity, chat) = openChat()
        StandIn.maintenance = "Down for maintenance"
        assertEquals(2, preChatRows(activity, chat, "Where is my order?").filterIsInstance<EditText>().size)
    }

    /** The device's media store holding one photo, `receipt.png` (what the media picker lists and the upload reads). */
    class PhotoStore(private val file: File) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
            return MatrixCursor(columns).apply { addRow(columns.map { when (it) {
                MediaStore.MediaColumns._ID -> 1L; MediaStore.MediaColumns.DATA -> file.path; MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                MediaStore.MediaColumns.DISPLAY_NAME -> "receipt.png"; MediaStore.MediaColumns.SIZE -> file.length(); else -> 0L } }) }
        }
        override fun getType(uri: Uri) = "image/png"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = android.content.ContentUris.withAppendedId(uri, 2)
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val photo = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

    /** In an open chat, the attach button, the media picker and the photo in it tapped: the picture's message as the chat server holds it. */
    private fun sendPhoto(activity: SyneVikMainActivity, chat: HcChatFragment): JsonObject {
        pickPhoto(chat)
        return until("the picture on the chat server") { ChatApi.messages().firstOrNull { it.getAsJsonArray("attachments")?.size() == 1 } }
    }

    /** In an open chat, the attach button, the media picker and the photo in it tapped. */
    private fun pickPhoto(chat: HcChatFragment) {
        val grid = openPicker(chat)
        val tile = until("the photo in the picker") { layout(grid); grid.findViewHolderForAdapterPosition(1)?.itemView }
        tile.performClick()
    }

    /** In an open chat, the attach button tapped: the media picker's grid, a camera tile and the device's photo. */
    private fun openPicker(chat: HcChatFragment): RecyclerView {
        val file = File.createTempFile("receipt", ".png").apply { writeBytes(photo) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, PhotoStore(file).apply {
            attachInfo(RuntimeEnvironment.getApplication(), android.content.pm.ProviderInfo().apply { authority = MediaStore.AUTHORITY }) })
        val photoUri = android.content.ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 1)
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photoUri) { photo.inputStream() }
        send(chat, "Here is my receipt") // the chat started: attachments are allowed
        val attach = until("the attach button") { chat.binding.inputView.findViewById<View>(com.synevik.library.R.id.hc_clear_button).takeIf { it.visibility == View.VISIBLE } }
        tap(attach)
        return until("the media picker") { chat.childFragmentManager.fragments.firstOrNull { it is BottomSheetDialogFragment }?.view as RecyclerView? }
    }

    /** J1: the media picker's camera tile, the camera allowed, opens the device's camera to take a photo into the media store
     *  (the camera is the device's: the job runs up to its intent). */
    @Test
    fun cameraTile() {
        val (activity, chat) = openChat()
        val grid = openPicker(chat)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        tap(until("the camera tile") { layout(grid); grid.findViewHolderForAdapterPosition(0)?.itemView })
        val camera = until("the camera") { shadowOf(activity).nextStartedActivityForResult }.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals(MediaStore.AUTHORITY, camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.authority)
    }

    /** J1: a photo whose upload fails (the server answers an error) is not sent: the upload is asked once (the message is not
     *  sent again and again), and the chat server gets no picture. */
    @Test
    fun failedUpload() {
        ChatApi.failUploads(true)
        val (activity, chat) = openChat()
        pickPhoto(chat)
        until("the picture in the chat") { layout(activity.window.decorView); imageParts(chat.binding.messagesList).firstOrNull() }
        repeat(30) { until("a while") { Unit }; Thread.sleep(100) }
        assertEquals(1, ChatApi.refusedUploads())
        assertTrue(ChatApi.messages().none { it.getAsJsonArray("attachments")?.size() != 0 })
    }

    /** J1: a photo picked through the chat's attach button is uploaded, sent to the chat and shows in it. */
    @Test
    fun attachPicture() {
        val (activity, chat) = openChat()
        val sent = sendPhoto(activity, chat).getAsJsonArray("attachments")[0].asJsonObject
        assertEquals("receipt.png", sent.get("original_filename").asString)
        assertTrue(URL(sent.get("url").asString).readBytes().contentEquals(photo))
        until("the picture in the chat") { layout(activity.window.decorView); imageParts(chat.binding.messagesList).firstOrNull() }
    }

    private fun imageParts(v: View, out: MutableList<HcImagePartView> = mutableListOf()): MutableList<HcImagePartView> {
        if (v is HcImagePartView) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) imageParts(v.getChildAt(i), out)
        return out
    }

    /** J1: a picture in the chat, tapped, opens the image previewer with that picture. */
    @Test
    fun previewPicture() {
        val (activity, chat) = openChat()
        val url = sendPhoto(activity, chat).getAsJsonArray("attachments")[0].asJsonObject.get("url").asString
        // the server's copy takes the place of the one waiting to be sent (for a moment the two may stand together)
        val picture = until("the picture as the server sent it back, alone") { layout(activity.window.decorView); imageParts(chat.binding.messagesList).singleOrNull()?.takeIf { it.realUrl == url } }
        tap(picture)
        val preview = next(activity, HCImagePreviewerActivity::class.java)
        assertEquals(url, preview.intent.getStringExtra(HCImagePreviewerActivity.EXTRA_IMAGE_URI))
    }

    /** J1: More's "Livechat" signs the customer in to the chat server and opens the chat; the message the user types and sends
     *  starts a chat on the server, and the support agent's answer shows in it: each message once, under today's date. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun chatWithSupport() {
        val (activity, chat) = openChat()
        assertEquals(1, ChatApi.customers())
        layout(activity.window.decorView) // the send control send() taps, and the toolbar's back, more and close, can be seen
        listOf(R.id.hc_button_send_icon, R.id.backBtn, R.id.actionMore, R.id.actionClose).forEach { assertTrue(drawn(activity.findViewById(it))) }
        val sent = send(chat, "Where is my order?")
        assertEquals("customer", sent.get("from").asString)
        ChatApi.agentReply(sent.get("chat").asInt, "Your rider is nearby")
        val shown = until("the agent's answer in the chat") { layout(activity.window.decorView); texts(chat.binding.messagesList).takeIf { "Your rider is nearby" in it } }
        assertEquals(1, shown.count { it == "Where is my order?" })
        val today = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        assertTrue("$shown", shown.any { it == "Today" || it == today }) // the sent message's date (Robolectric's clock is not today's)
    }

    /** J1 with no operator online: the toolbar says so in a colour that reads on it, not in its own background's. */
    @Test
    fun theNoOperatorsStatusReadsOnTheToolbar() {
        val chat = openChat().second
        @Suppress("UNCHECKED_CAST") // the collector the chat hands the team's online state to
        val collector = Class.forName("com.synevik.library.ui.screens.chat.chat.HcChatStatusCollector").getDeclaredConstructor(HcChatFragment::class.java)
            .apply { isAccessible = true }.newInstance(chat) as kotlinx.coroutines.flow.FlowCollector<Boolean>
        kotlinx.coroutines.runBlocking { collector.emit(false) }
        val status = chat.binding.toolbar.findViewById<TextView>(R.id.infoText).text as android.text.Spanned
        val colour = status.getSpans(0, status.length, android.text.style.ForegroundColorSpan::class.java).single().foregroundColor
        org.junit.Assert.assertNotEquals(chat.themeController.colorDelegate["toolbarArea.backgroundColor"] and 0xFFFFFF, colour and 0xFFFFFF)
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
