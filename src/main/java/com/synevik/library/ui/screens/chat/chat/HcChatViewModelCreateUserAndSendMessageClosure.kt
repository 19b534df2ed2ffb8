/*
 * Saves the given user, then sends delayed messages using the project id as the chat id, then
 * requests the welcome form, all through the view model.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.core.models.user.HCUser
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelCreateUserAndSendMessageClosure(
    private val viewModel: HcChatViewModel,
    private val user: HCUser?,
    private val projectId: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.saveUserDataUseCase.save(user)
            viewModel.logger.debug("HCSocketRepository", "User created")

            viewModel.sendDelayedMessages(chatId = projectId)

            viewModel.requestWelcomeForm()

        } catch (e: Exception) {
            viewModel.logger.debug(
                tag = "HCLog",
                msg = "Can't update or create user: ${e.message}"
            )

            e.printStackTrace()
        }
    }
}
