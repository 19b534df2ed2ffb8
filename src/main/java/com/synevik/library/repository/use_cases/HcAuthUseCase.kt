/*
 * Signs the device's customer in. It registers or updates the device, authenticates against the
 * organization stored in DomainRepository, stores the tokens and the customer id, and then starts
 * the socket. Each step needs the one before it: the device id from registration goes into the
 * auth call, and the socket is started only after the tokens are saved.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.remote.customer.NDeviceOut
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.utils.constants.isValidDeviceId

internal class HcAuthUseCase(
    private val domainRepository: DomainRepository,
    private val customerRepository: CustomerRepository,
    private val secureRepository: SecureRepository,
    private val remoteRepository: HcRemoteRepository,
    private val hcInitSocketRepositoryUseCase: HcInitSocketRepositoryUseCase
) : UseCase {

    /**
     * Registers the device (or updates the one registered before) with [device], signs its customer in
     * and keeps the customer id, the tokens and the device secret; then connects the socket.
     */
    suspend fun auth(device: NDeviceOut) {
        // Without a stored domain nothing is sent and the call fails at once.
        val organization = domainRepository.get() ?: throw IllegalStateException("Organization is not set")
        val knownId = customerRepository.deviceId
        // A stored id that passes isValidDeviceId is updated in place; otherwise a new device is
        // registered. In both cases the returned id replaces the stored one.
        val registered = if (knownId.isValidDeviceId()) remoteRepository.hcApi.updateUserAsync(knownId, device)
            else remoteRepository.hcApi.registerDeviceAsync(device)
        customerRepository.deviceId = registered.data.id
        // A non-blank user id from the stored user is sent. Only when there is none does the
        // stored customer id go instead, so the two are never sent together.
        val userId = customerRepository.user?.userId?.takeIf { it.isNotBlank() }
        val response = remoteRepository.auth(organization, userId, if (userId == null) customerRepository.userId else null, registered.data.id)
            ?: throw IllegalStateException("Customer auth failed")
        // The saved token pairs the device secret from registration with the access and refresh
        // tokens from auth.
        secureRepository.saveToken(
            SecureRepository.Token(registered.data.attributes.secret, response.data.accessToken, response.data.refreshToken)
        )
        customerRepository.userId = response.customerId
        hcInitSocketRepositoryUseCase.initSocket(true)
    }
}
