/*
 * Marks a manual message, given by its broadcast id, as opened through one remote API call; the
 * invoke operator lets callers write useCase(id).
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcSetManualMessageOpenedUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend operator fun invoke(broadcastId: Int) {
        remoteRepository.hcApi.openManualMessageAsync(broadcastId)
    }
}
