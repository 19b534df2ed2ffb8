/*
 * Returns the storage repository's flow of the draft message kept for one chat id.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.HcStorageRepository

internal class HcObserveDraftMessageUseCase(
    private val storageRepository: HcStorageRepository
) : UseCase {

    fun getDraftMessageFlow(chatId: Int) = storageRepository.getDraftMessageFlow(chatId)
}
