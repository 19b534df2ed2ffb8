/*
 * Holds the secure and domain repositories, where the init model, tokens and organisation domain
 * are kept, behind the UseCase marker.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcSaveInitDataUseCase(
    private val secureRepository: SecureRepository,
    private val domainRepository: DomainRepository
) : UseCase
