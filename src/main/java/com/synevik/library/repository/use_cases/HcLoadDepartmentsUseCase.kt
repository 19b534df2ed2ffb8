/*
 * Loads the departments for the application id in the saved init model. With no init model it
 * returns null without making a network call. Any exception from the remote call is rethrown as
 * whatever wrapException returns for it.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.remote.departments.NDepartmentsData
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.utils.extensions.wrapException

internal class HcLoadDepartmentsUseCase(
    private val secureRepository: SecureRepository,
    private val remoteRepository: HcRemoteRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    /** The departments of the SDK's application. */
    suspend fun execute(): NDepartmentsData? {
        val appId = secureRepository.getInitModel()?.appId ?: return null
        return try {
            remoteRepository.loadDepartments(appId)
        } catch (e: Exception) {
            throw e.wrapException()
        }
    }
}
