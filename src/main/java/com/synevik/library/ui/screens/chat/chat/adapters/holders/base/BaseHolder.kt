/*
 * Binds one chat message into a reused RecyclerView row. Views are looked up once when the holder
 * is built, and bind fills them each time a message is shown. The author comes from the
 * MessagesListener, and the delivery status icon, tail or spacer, avatar and author name are each
 * chosen from the incoming flag, the theme and the row's position in its group. The bound message
 * and user are kept in fields, so the click handler reads whatever message is bound when it fires.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders.base

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.format.DateUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.goodayapps.widget.AvatarView
import com.synevik.library.R
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesListener
import com.synevik.library.utils.constants.avatarImageUrl
import com.synevik.library.utils.extensions.formatTime
import com.synevik.library.utils.extensions.isYesterday
import com.synevik.library.utils.extensions.loadAvatar
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.HCRoundCornerLayout

/**
 * The incoming flag decides which of two things bind shows: when it is true the status icon
 * appears and the author name is hidden, and when it is false the reverse.
 */
abstract class BaseHolder(
    view: View,
    val themeController: ThemeController,
    val incoming: Boolean,
    val messagesListener: MessagesListener,
) : RecyclerView.ViewHolder(view), ThemeController.Listener {
    val timeView: TextView = itemView.findViewById(R.id.time)
    val tailView: View = itemView.findViewById(R.id.tail)
    val clickableView: View = itemView.findViewById(R.id.bubble_clickable_container)
    val avatarView: AvatarView = itemView.findViewById(R.id.avatar)
    val bubbleLayout: HCRoundCornerLayout = itemView.findViewById(R.id.bubble)
    val spacerView: View = itemView.findViewById(R.id.spacer)
    val contentLayout: LinearLayout = itemView.findViewById(R.id.content_layout)
    val statusIcon: AppCompatImageView = itemView.findViewById(R.id.status_icon)
    val flagIcon: AppCompatImageView = itemView.findViewById(R.id.flag_icon)
    val messageText: TextView = itemView.findViewById(R.id.message)
    val authorNameView: TextView = itemView.findViewById(R.id.author_name)
    val subtitleView: TextView = view.findViewById(R.id.subtitle)

    /**
     * Set on every bind. The click listener reads this field instead of a captured value, so a
     * recycled row acts on its current message.
     */
    var message: MessageModel? = null
    var user: HcUserModel? = null

    open fun bind(message: MessageModel, showTime: Boolean, position: HCPosition) {
        this.message = message
        val userId = message.authorId
        // Customer messages use the current user, and every other sender is looked up by authorId.
        val user = when (message.from) {
            MessageModel.From.CUSTOMER -> messagesListener.getCurrentUser()
            else -> messagesListener.getUserById(userId)
        }
        this.user = user

        flagIcon.isVisible = message.isFlagged

        timeView.isVisible = showTime
        if (showTime) {
            // A timestamp from today or yesterday shows a localized word. Any older one is
            // formatted with the first locale in the device configuration.
            val time = message.timestamp.let { time ->
                when {
                    DateUtils.isToday(time) -> itemView.context.getString(R.string.today)
                    isYesterday(time) -> itemView.context.getString(R.string.yesterday)
                    else -> timeView.context.run {
                        val locale = resources.configuration.locales[0]
                        time.formatTime(locale)
                    }
                }
            }
            timeView.text = time
        }

        statusIcon.isVisible = incoming
        if (incoming) {
            var statusDrawableId: Int? = null
            val needsCompleteAnimation = message.needsCompleteAnimation
            // The checks run in order and the first match wins. For example, a local, undelivered,
            // unread message skips the first two checks and gets il_clock. When nothing matches,
            // the id stays null and the image is cleared below.
            statusDrawableId = when {
                needsCompleteAnimation -> R.drawable.il_delivered_white
                !message.isLocal && message.progress <= 0 && !message.isUploading -> R.drawable.il_delivered
                !message.isDelivered -> if (message.isRead) R.drawable.il_clock_filled else R.drawable.il_clock
                else -> statusDrawableId
            }
            // The icon is white while the complete animation plays. Otherwise it uses the theme's
            // time text color at half alpha.
            val tintColor = if (needsCompleteAnimation) statusIcon.context.getColor(R.color.white) else withAlpha(0.5f, themeController.colorDelegate.getColor("chatArea.timeTextColor"))
            statusIcon.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)

            if (statusDrawableId != null) {
                statusIcon.setImageResource(statusDrawableId)
            } else {
                statusIcon.setImageDrawable(null)
            }
        } else {
            statusIcon.setImageDrawable(null)
        }

        messageText.text = message.text

        // All four corners are reset to rounded on each bind, so a reused holder does not keep an
        // earlier shape. invalidate makes the bubble redraw with them.
        bubbleLayout.apply {
            isTopLeftRounded = true
            isTopRightRounded = true
            isBottomLeftRounded = true
            isBottomRightRounded = true
            invalidate()
        }

        val avatarTheme = themeController.theme.chatArea.avatarTheme
        val isDisplayCustomerAvatar = avatarTheme?.isCustomerAvatarVisible ?: false
        // For incoming rows with the customer avatar hidden, the tail is removed and a spacer is
        // shown instead. In every other case the tail keeps its space but is drawn only for LAST
        // or SINGLE rows.
        if (!isDisplayCustomerAvatar && incoming) {
            tailView.isVisible = false
            spacerView.isVisible = true
        } else {
            spacerView.isVisible = false
            tailView.isInvisible = position !in listOf(HCPosition.LAST, HCPosition.SINGLE)
        }

        // A user with an avatar URL gets the chat background color. A user without one gets their
        // own color when it is nonzero, then the theme placeholder color, then the fixed constant.
        val background = if (user?.avatar != null) {
            themeController.colorDelegate.getColor("chatArea.backgroundColor")
        } else {
            // Falls back to the default placeholder color when neither the user nor the theme defines one
            user?.color
                ?.takeIf { it != 0 }
                ?: themeController.theme.chatArea.avatarTheme?.avatarPlaceholderBackgroundColor
                ?: -12483341
        }
        // Only the last or single row of a group shows an avatar. Other rows clear it so a
        // recycled view shows no stale image.
        if (position == HCPosition.SINGLE || position == HCPosition.LAST) {
            avatarView.loadAvatar(
                imageUrl = avatarImageUrl(0, user?.avatar, null),
                name = user?.initials ?: "?",
                backgroundColor = background,
                placeholder = user?.avatarDrawable,
            )
        } else {
            avatarView.setImageDrawable(null)
        }

        // bind always hides the subtitle here.
        subtitleView.isVisible = false

        authorNameView.setTextColor(themeController.colorDelegate.getColor("chatArea.authorNameColor"))
        if (incoming) {
            authorNameView.isVisible = false
        } else {
            // This uses the message's own position, not the position argument. The name shows only
            // when it is non-null and the message is FIRST or SINGLE in its group.
            authorNameView.isVisible = (user?.name != null) && (message.position in listOf(HCPosition.FIRST, HCPosition.SINGLE))
            authorNameView.text = user?.name
        }

        clickableView.setOnClickListener {
            // A message with no option, or no message bound, makes the click do nothing.
            this.message?.option?.let { option ->
                messagesListener.onOptionSelected(option)
            }
        }
    }

}
