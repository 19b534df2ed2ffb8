/*
 * Sets a new SDK state in memory and keeps the state that was current before it.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.core.SyneVik
import com.synevik.library.repository.models.state.SdkStateHandlerModel
import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcSetSdkStateUseCase(
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    fun setState(state: SyneVik.State) {
        // The current value is read from the flow before the write, so the model pairs the new
        // state with the one it replaces.
        inMemoryRepository.setSdkState(SdkStateHandlerModel(
            state,
            inMemoryRepository.sdkStateFlow.value.current
        ))
    }
}
