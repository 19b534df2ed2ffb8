package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcAuthUseCase(
    private val domainRepository: DomainRepository,
    private val customerRepository: CustomerRepository,
    private val secureRepository: SecureRepository,
    private val remoteRepository: HcRemoteRepository,
    private val hcInitSocketRepositoryUseCase: HcInitSocketRepositoryUseCase
) : UseCase
