/*
 * Handles each chat data update. It sets the warden's lock and flags, marks the fragment closed or
 * open, and then sends media passed in through the fragment arguments. A null update does nothing.
 * Pending text is sent before a pending URI, and each argument is removed once sent, so a later
 * update won't send it again.
 */
package com.synevik.library.ui.screens.chat.chat

import android.net.Uri
import android.util.Log

import com.synevik.library.R
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.screens.chat.chat_warden.HcChatLock
import com.synevik.library.utils.uri.SUri

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ChatDataCollector(
    private val fragment: HcChatFragment
) : FlowCollector<ChatData?> {

    override suspend fun emit(value: ChatData?) {
        value?.let {
            with(fragment.chatWarden) {
                // Status 5 marks a closed chat
                if (it.status != 5) {
                    // An open chat is locked only while the bot holds it; otherwise any earlier
                    // lock is cleared.
                    setChatLock(if (it.botLocked) HcChatLock.Bot else null)
                    val isAttachmentAllowed =
                        viewModel.getSdkConfigUseCase.execute().isAttachmentsEnabled
                    // Attachments are enabled only when the SDK config allows them and the view
                    // model reports no chat.
                    val canSendMedia = isAttachmentAllowed && !viewModel.hasChat
                    stateFlow.update { state ->
                        state.copy(isAttachmentsEnabled = canSendMedia)
                    }
                } else {
                    // A closed chat only records whether creating a new chat is allowed.
                    setChatLock(HcChatLock.Closed)
                    Log.d(
                        "ChatsThresholdWarden",
                        "ClosedChatStrategy: isChatCreationAllowed " + it.isChatCreationAllowed
                    )
                    stateFlow.update { state ->
                        state.copy(
                            chatCreationAllowedState = it.isChatCreationAllowed
                        )
                    }
                }
            }
            // On every update, the current user's id (or -1 when there is no user) is added to the
            // typing handler's ids.
            fragment.typingHandler?.let { handler ->
                handler.currentUserIds.addAll(
                    listOf(fragment.viewModel.getCurrentUserModel()?.id ?: -1)
                )
            }
            val isClosed = it.status == 5
            fragment.setClosedState(isClosed)
            val text = fragment.arguments?.getString("media_text")
            val uri = fragment.arguments?.getParcelable<Uri>("media_uri")
            when {
                (text != null || uri != null) && fragment.viewModel.chatStateFlow.value.isBusy -> {
                    fragment.showMessage(R.string.hc_chat_offline_chat_creation_disabled)
                }
                // Leaves emit for a locked-closed chat without sending or removing pending media.
                fragment.chatWarden.getChatLock() is HcChatLock.Closed -> return
                text != null -> {
                    fragment.binding!!.mediaContainer.removeAllViews()
                    fragment.chatWarden.sendAnswer(text = text)
                    fragment.arguments?.remove("media_text")
                }
                uri != null -> {
                    fragment.chatWarden.sendAnswer(
                        sUri = SUri(fragment.requireContext(), uri)
                    )
                    fragment.arguments?.remove("media_uri")
                }
            }
        }
    }
}
