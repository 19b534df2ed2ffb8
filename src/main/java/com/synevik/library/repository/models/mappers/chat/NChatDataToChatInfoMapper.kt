/*
 * Turns a remote chat list entry into ChatData, replacing missing values with defaults.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.utils.Mapper

internal class NChatDataToChatInfoMapper : Mapper<NChatData, ChatData> {

    /**
     * status falls back to 0 and botLocked to false; messagesRead is true when the unread count is
     * null or 0, so a count of 3 gives false. A null customer stays null.
     */
    override suspend fun map(input: NChatData): ChatData {
        return ChatData(
            id = input.id,
            status = input.status ?: 0,
            botLocked = input.locked ?: false,
            messagesRead = (input.unreadMessagesCount ?: 0) == 0,
            customer = input.customer?.let { NCustomerToHcUserModelMapper().map(it) },
        )
    }
}
