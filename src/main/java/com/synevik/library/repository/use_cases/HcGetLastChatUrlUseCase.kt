/*
 * Declares a UseCase that is built with a CustomerRepository and a DomainRepository and has an
 * empty body.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository

internal class HcGetLastChatUrlUseCase(
    private val customerRepository: CustomerRepository,
    private val domainRepository: DomainRepository
) : UseCase {


}
