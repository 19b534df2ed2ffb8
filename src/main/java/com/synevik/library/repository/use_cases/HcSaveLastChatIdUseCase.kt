package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcSaveLastChatIdUseCase(
    private val customerRepository: CustomerRepository
) : UseCase
