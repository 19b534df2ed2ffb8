/*
 * Stores or clears a chat's draft through the storage repository; execute only forwards to invoke,
 * for callers that do not use the operator call syntax.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.HcStorageRepository

internal class HcSaveDraftMessageUseCase(
    private val storageRepository: HcStorageRepository
) : UseCase {

    /** Keeps [text] as the chat's draft; no text deletes the draft. */
    suspend operator fun invoke(chatId: Int, text: String?) {
        // isNullOrEmpty treats null and "" the same, but a text of spaces such as "  " is not
        // empty and is saved as a draft.
        if (text.isNullOrEmpty()) {
            storageRepository.deleteDraftMessage(chatId)
        } else {
            storageRepository.saveDraftMessage(chatId, text)
        }
    }

    suspend fun execute(chatId: Int, text: String?) = invoke(chatId, text)
}
