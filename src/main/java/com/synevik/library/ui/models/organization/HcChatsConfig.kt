package com.synevik.library.ui.models.organization

import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.repository.models.remote.application.prechat.GdprModel

data class HcChatsConfig(
    val isBrandingEnabled: Boolean,
    val isAttachmentsEnabled: Boolean,
    val isRequestRatingEnabled: Boolean,
    val isChatVisible: Boolean,
    val isOrganizationOnline: Boolean,
    val isWaitingMessageVisible: Boolean,
    val isCustomerBlocked: Boolean,
    val isEndChatEnabled: Boolean,
    val isCustomerHaveChats: Boolean,
    val teamName: String,
    val gdprModel: GdprModel?,
    val options: HCOptions,
    val chatViewType: HcChatViewType,
    /** Whether the customer may send private messages (seen by agents only). */
    val isPrivateMessagesEnabled: Boolean = false,
    /** Whether a new chat asks for a department first. */
    val isDepartmentsFormEnabled: Boolean = false,
    /** Whether article previews use the knowledge base's primary locale instead of the current one. */
    val isArticlesLocalizedPreviewEnabled: Boolean = false,
)
