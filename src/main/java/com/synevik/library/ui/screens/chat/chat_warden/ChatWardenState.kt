/*
 * Holds the chat lock, bot prompt parameters, bot agent, rating and attachment, creation and
 * team-online flags that the warden reads to choose an input strategy.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState

data class ChatWardenState(
    val chatLock: HcChatLock?,
    val botParameters: MessageModel.BotParameters?,
    val botAgent: Int?,
    val rating: Rating?,
    val isAttachmentsEnabled: Boolean,
    val chatCreationAllowedState: ChatCreationAllowedState,
    val isTeamOnline: Boolean = false
) {

    /**
     * Gives an empty state: every nullable field is null, attachments are off, creation is Unknown
     * and the team counts as offline by default.
     */
    constructor() : this(
        chatLock = null,
        botParameters = null,
        botAgent = null,
        rating = null,
        isAttachmentsEnabled = false,
        ChatCreationAllowedState.Unknown
    )

    /**
     * Equality stays the generated comparison of both fields, so it matches the custom hash.
     */
    data class Rating(
        val ratingType: Int,
        val isInverted: Boolean
    ) {
        // A rating is always visible; the flag is still part of the hash and text form.
        override fun hashCode(): Int =
            (true.hashCode() * 31 + ratingType.hashCode()) * 31 + isInverted.hashCode()

        override fun toString(): String =
            "Rating(isVisible=true, ratingType=$ratingType, isInverted=$isInverted)"
    }
}
