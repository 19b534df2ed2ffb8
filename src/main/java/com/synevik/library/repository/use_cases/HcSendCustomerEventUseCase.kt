/*
 * Declares a use case that holds the customer repository and the remote repository but adds no
 * members of its own.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcSendCustomerEventUseCase(
    private val customerRepository: CustomerRepository,
    private val remoteRepository: HcRemoteRepository
) : UseCase
