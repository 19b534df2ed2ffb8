/*
 * Announces that a customer is typing by emitting a UserStateData on the model's user state flow,
 * with the state set to SOMEONE_TYPING and the typing data produced by mapping the customer
 * through the model's customer mapper.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData
import kotlinx.coroutines.CoroutineScope

/**
 * Emits user' s typing message state.
 *
 * @param customer typing customer.
 */
internal class HcChatViewModelOnTypingMessageClosure(
    private val model: HcChatViewModel,
    private val customer: NCustomer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.userStateFlow.emit(UserStateData().apply {
            this.state = UserState.SOMEONE_TYPING
            this.typingData = model.customerMapper.map(customer)
        })
    }
}
