/*
 * Sets the stored customer id, optionally after clearing the stored customer data.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcUpdateUserUseCase(
    private val customerRepository: CustomerRepository,
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    /** Keeps the customer's id ([reset] first drops the stored customer data). */
    fun updateUser(userId: Int?, reset: Boolean) {
        if (reset) customerRepository.clearUserData(true)
        // Runs after any clear, so the clear cannot undo the new id; a null id leaves whatever id
        // is stored then, so reset with null only clears.
        if (userId != null) customerRepository.userId = userId
    }
}
