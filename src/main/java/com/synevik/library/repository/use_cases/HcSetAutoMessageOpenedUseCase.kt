/*
 * Declares a use case that holds the remote repository and adds no members.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcSetAutoMessageOpenedUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase
