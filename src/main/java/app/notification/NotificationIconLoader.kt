/*
 * Receives a drawable that may be null, builds a notification icon from the push data, and posts
 * the notification through the helper. The constructor used decides the mode. The first keeps the
 * drawable, and the second always drops it, so the icon comes only from the avatar color and the
 * author's initials.
 */
package app.notification

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.utils.extensions.createNotificationIcon
import com.synevik.library.utils.extensions.toInitials
import com.synevik.library.utils.notifications.HcNotificationsHelper

/**
 * With mode 0 the drawable is passed through; any other value replaces it with null.
 */
class NotificationIconLoader private constructor(private val mode: Int,
                             private val helper: HcNotificationsHelper,
                             private val context: Context,
                             private val pushData: HCPushDataModel,
                             private val theme: HCNotificationsTheme,
                             private val typeface: Typeface) : (Drawable?) -> Unit
{
    // Uses the loaded drawable for the icon
    constructor(helper: HcNotificationsHelper,
                context: Context,
                pushData: HCPushDataModel,
                theme: HCNotificationsTheme,
                typeface: Typeface) : this(0, helper, context, pushData, theme, typeface)

    // Builds the icon without a drawable
    constructor(pushData: HCPushDataModel,
                theme: HCNotificationsTheme,
                typeface: Typeface,
                helper: HcNotificationsHelper,
                context: Context) : this(1, helper, context, pushData, theme, typeface)

    // Each call builds a fresh icon and posts one notification with the push text.
    override fun invoke(drawable: Drawable?) {
        // Color.parseColor throws IllegalArgumentException if avatarColor is not a color string it
        // can parse.
        val notification = createNotificationIcon(
            Color.parseColor(pushData.avatarColor),
            pushData.authorName.toInitials(),
            theme.notificationTheme,
            if (mode == 0) drawable else null,
            typeface
        )
        helper.notify(context, notification, pushData, pushData.text)
    }
}
