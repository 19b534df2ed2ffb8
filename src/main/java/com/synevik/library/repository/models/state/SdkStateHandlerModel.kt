/*
 * Records an SDK state transition as the current state and the previous one.
 */
package com.synevik.library.repository.models.state

import com.synevik.library.core.SyneVik

data class SdkStateHandlerModel(
    val current: SyneVik.State,
    val previous: SyneVik.State
)
