/*
 * Returns the user currently held by CustomerRepository, or null when none is stored.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.core.models.user.HCUser

internal class HcGetUserModelUseCase(
    private val customerRepository: CustomerRepository
) : UseCase {

    fun getUser(): HCUser? = customerRepository.user
}
