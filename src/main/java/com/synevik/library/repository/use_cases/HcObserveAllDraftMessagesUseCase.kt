/*
 * Exposes the storage repository's flow of all draft messages to its callers.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.HcStorageRepository

internal class HcObserveAllDraftMessagesUseCase(
    private val storageRepository: HcStorageRepository
) : UseCase {

    operator fun invoke() = storageRepository.getDraftMessagesFlow()
}
