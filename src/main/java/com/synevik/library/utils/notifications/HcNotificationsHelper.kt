/*
 * Posts a push as a notification in two steps. showNotification gets the avatar, loaded by Glide
 * and circle-cropped, or null when there is none, and hands it to a NotificationIconLoader. notify
 * builds the notification on a high-importance channel and posts it. Config supplies the channel
 * prefix, the reply action, the base id and the classes; a null class drops the tap intent or the
 * reply action.
 */
package com.synevik.library.utils.notifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import app.notification.NotificationIconLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.synevik.library.R
import com.synevik.library.di.NotificationsCallback
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.utils.theme_controller.ThemeController

/** Shows the SDK's chat notifications: avatar icon, the chat's text, a reply action, the chat on tap. */
class HcNotificationsHelper(
    private val context: Context,
    private val themeController: ThemeController,
    private val notificationsCallback: NotificationsCallback,
    private val config: Config
) {
    /** What the notification's screen is opened with (set by the result receiver). */
    var items: List<Any>? = null

    /** When the notification sound last played (ms). */
    @JvmField
    var lastSoundTime: Long = 0L

    /** True once the notification sound is loaded. */
    @JvmField
    var soundLoaded: Boolean = false

    /**
     * Plain mutable settings, read on every notify; empty strings, id 0 and null classes are the
     * values until someone sets them.
     */
    class Config {
        var packagePrefix: String = ""
        var actionMessageReply: String = ""
        var notificationId: Int = 0
        var customerScope: String = ""
        var messageReplyReceiverClass: Class<out BroadcastReceiver>? = null
        var rootActivityClass: Class<out Activity>? = null
    }

    /** Builds the push's icon (from its avatar when it has one) and shows it. */
    fun showNotification(pushData: HCPushDataModel, typeface: Typeface, context: Context) {
        val theme = themeController.theme.notifications
        val avatar = pushData.avatar
        if (avatar.isNullOrEmpty()) {
            // With no avatar, the loader is invoked at once with null in place of a drawable.
            NotificationIconLoader(pushData, theme, typeface, this, context).invoke(null)
            return
        }
        val onLoaded = NotificationIconLoader(this, context, pushData, theme, typeface)
        // The application context ties the request to the app, not a screen's lifecycle; a failed
        // load also calls the loader, with null, so the loader runs on either outcome.
        Glide.with(context.applicationContext).load(avatar).circleCrop().into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onLoaded(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = onLoaded(null)
            // Nothing from the resource is kept, so clearing has nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }

    /** Posts the notification of [pushData] with [icon] as its large icon and [text] as its text. */
    fun notify(context: Context, icon: Bitmap?, pushData: HCPushDataModel, text: String?) {
        val theme = themeController.theme.notifications
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A prefix of "com.app" gives the channel id "com.app.messages".
        val channelId = config.packagePrefix + ".messages"
        // Channels exist only from API 26. Creating one whose id already exists does not reset
        // settings the user changed, which is why this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The title is the theme's string, else its string resource, else the chat page title.
            val title = theme.channelTitle ?: context.getString(theme.channelTitleRes ?: R.string.hc_page_title_chat)
            manager.createNotificationChannel(NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH))
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code; the reply action needs FLAG_MUTABLE so the system can fill its RemoteInput
        // text into the intent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        // The content title is a non-empty push title, else the author name, else the message
        // itself.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(theme.smallIcon)
            .setLargeIcon(icon)
            .setContentTitle(pushData.title?.takeIf { it.isNotEmpty() } ?: pushData.authorName ?: pushData.message)
            .setContentText(text)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        theme.color?.let { builder.setColor(it) }
        config.rootActivityClass?.let {
            val open = Intent(context, it).putExtra("data", pushData).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The chat id is the request code, so each chat has its own PendingIntent, and a newer
            // push of that chat updates its extras.
            builder.setContentIntent(PendingIntent.getActivity(context, pushData.getChatId(), open, flags))
        }
        config.messageReplyReceiverClass?.let {
            val reply = Intent(context, it).setAction(config.actionMessageReply)
                .putExtra("HC_EXTRA_ITEM_ID", pushData.getChatId())
                .putExtra("HC_IS_BROADCAST", pushData.isBroadcast)
            val input = RemoteInput.Builder("HC_EXTRA_TEXT_REPLY").setLabel(context.getString(R.string.hc_page_title_chat)).build()
            val action = NotificationCompat.Action.Builder(
                theme.smallIcon, context.getString(R.string.hc_page_title_chat),
                PendingIntent.getBroadcast(context, pushData.getChatId(), reply, flags)
            ).addRemoteInput(input).build()
            builder.addAction(action)
        }
        // The base id plus the chat id gives one notification per chat: a new push of that chat
        // replaces the one shown. Base 1000 and chat 42 post as 1042.
        manager.notify(config.notificationId + pushData.getChatId(), builder.build())
        // The callback runs only after the notification has been handed to the manager.
        notificationsCallback.onNotificationShown(context, pushData)
    }
}
