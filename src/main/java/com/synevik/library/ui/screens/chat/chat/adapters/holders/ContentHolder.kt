/*
 * Binds a regular chat message to its row. It renders the message parts into an HcMessageView,
 * connects that view's events to the screen's MessagesListener and applies theme colors. A fresh
 * listener object is set on every bind, so events always refer to the latest bound item. The
 * bubble background is chosen after rendering because it depends on the rendered parts. Text
 * colors are applied last, after the base class has bound the row.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders

import android.graphics.Color
import android.view.View
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesListener
import com.synevik.library.ui.screens.chat.chat.adapters.holders.base.BaseHolder
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.messages.HcMessageView

internal class ContentHolder(
    view: View,
    themeController: ThemeController,
    incoming: Boolean,
    listener: MessagesListener
) : BaseHolder(view, themeController, incoming, listener), ImageContainerHolder {

    /**
     * Construction fails if the layout has no hcMessageView, because the lookup result goes into a
     * non-null property.
     */
    val messageView: HcMessageView = view.findViewById(R.id.hcMessageView)

    override fun bind(item: MessageModel, isMe: Boolean, position: HCPosition) {
        super.bind(item, isMe, position)

        val controller = themeController
        val colors = controller.colorDelegate

        messageView.apply {
            author = incoming
            isPrivate = item.isPrivate

            // Broadcast type and id come from the captured item, while the message id and user
            // name are read from the holder when the event fires.
            textListener = object : HcMessageView.Listener {
                override fun onUriClick(errorMessage: String?, image: SUri?) {
                    messagesListener.onUriClick(this@ContentHolder.user?.name, errorMessage, image, item)
                }

                override fun onLinkLongClick(link: Link) {
                    messagesListener.onLinkLongClick(
                        link,
                        item.broadcast?.type,
                        item.broadcast?.id
                    )
                }

                override fun onVideoClick(video: VideoPreviewModel?) {
                    // A tap without a preview is dropped instead of forwarded.
                    if (video == null) {
                        return
                    }

                    messagesListener.onVideoClick(
                        video,
                        item.broadcast?.type,
                        item.broadcast?.id
                    )
                }

                override fun onLinkClick(link: Link) {
                    messagesListener.onLinkClick(
                        link,
                        item.broadcast?.type,
                        item.broadcast?.id
                    )
                }

                override fun onFileClick(errorMessage: MessagePart.File?) {
                    messagesListener.onFileClick(errorMessage)
                }

                override fun onArticleClick(errorMessage: MessageModel.Article) {
                    messagesListener.onArticleClick(errorMessage)
                }


                override fun onTextAction(actionName: String?, callback: ((Map<String, String>) -> Unit)?) {
                    messagesListener.onCustomAction(actionName, callback)
                }

                override fun onItemAction(code: Int, callback: ((Map<String, String>) -> Unit)?) {
                    // Without a bound message, the action is still forwarded, with id -1.
                    messagesListener.onItemAction(this@ContentHolder.message?.id ?: -1, code, callback)
                }

                override fun onPartLongClick(part: MessagePart?) {
                    // Long taps are ignored entirely when no message is bound.
                    val message = this@ContentHolder.message ?: return
                    messagesListener.onPartClick(
                        this@ContentHolder.user?.name,
                        message,
                        part
                    )
                }

                override fun onEmptyChanged(
                    isPrivate: Boolean
                ) {
                    // The private flag change is forwarded only when a message is bound; otherwise
                    // it is dropped silently.
                    val message = this@ContentHolder.message
                    if (message != null) {
                        messagesListener.onPrivateChanged(message, isPrivate)
                    }
                }
            }

            this.themeController = controller
            // Rendering must happen before the background check below, which inspects the rendered
            // parts.
            renderParts(
                item.localId,
                item.parts
            )
            this.themeController = controller

            // A message made of exactly one Emoji part is shown without a bubble. Two emoji parts,
            // or one emoji plus text, fall through to the outgoing or incoming bubble color from
            // the theme.
            val bgColor = if (parts.size == 1 && parts.first() is MessagePart.Emoji) {
                Color.TRANSPARENT
            } else when {
                item.isOutgoing() -> colors.getColor("chatArea.outcomingBubbleColor")
                else -> colors.getColor("chatArea.incomingBubbleColor")
            }
            this@ContentHolder.contentLayout.setBackgroundColor(bgColor)
        }

        // The time view uses the system message color, while messageText and the flag icon tint
        // share the time text color.
        val systemColor = colors.getColor("chatArea.systemMessageColor")
        timeView.setTextColor(systemColor)
        val content = colors.getColor("chatArea.timeTextColor")
        messageText.setTextColor(content)
        flagIcon.setColorFilter(content)
    }

}
