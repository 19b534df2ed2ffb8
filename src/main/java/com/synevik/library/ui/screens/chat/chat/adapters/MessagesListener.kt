/*
 * Declares the callbacks that chat message holders use to report taps, long taps, links, files,
 * videos and actions back to the hosting screen, and to look up users. ContentHolder builds one
 * adapter object per bind and forwards its view's events into these methods, adding the bound
 * message or its broadcast data.
 */
package com.synevik.library.ui.screens.chat.chat.adapters

import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.LinkListener
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.uri.SUri

interface MessagesListener : LinkListener {

    /**
     * ContentHolder passes -1 as the id when no message is bound; the optional callback takes a
     * string map from whoever handles the action.
     */
    fun onItemAction(
        id: Int,
        code: Int,
        callback: ((Map<String, String>) -> Unit)?
    )

    fun onRefresh()
    fun onCustomAction(action: String?, callback: ((Map<String, String>) -> Unit)?)
    fun onArticleClick(article: MessageModel.Article)
    fun onFileClick(file: MessagePart.File?)
    fun onUriClick(
        errorMessage: String?,
        errorModelId: String?,
        image: SUri?,
        model: MessageModel
    )

    fun onVideoClick(preview: VideoPreviewModel?, type: MessageModel.Broadcast.Type?, sendTime: Int?)
    fun onPrivateChanged(message: MessageModel, isPrivate: Boolean)
    fun onPartClick(errorModelId: String?, message: MessageModel, part: MessagePart?)
    fun onLinkClick(link: Link, type: MessageModel.Broadcast.Type?, broadcastId: Int?)
    fun onLinkLongClick(link: Link, type: MessageModel.Broadcast.Type?, broadcastId: Int?)
    fun onOptionSelected(option: MessageModel.AnswerVariant)
    /**
     * Both lookups return non-null models, so implementations must supply a user even for an
     * unknown or null id.
     */
    fun getCurrentUser(): HcUserModel
    fun getUserById(id: Int?): HcUserModel
}
