/*
 * Signs in to the knowledge base with an API key, then saves the returned model as the
 * knowledge-base token in the secure repository.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.utils.extensions.wrapException

internal class HcSignInKbUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val secureRepository: SecureRepository
) : UseCase {

    suspend fun signIn(apiKey: String) {
        val model = try {
            remoteRepository.signInKb(apiKey)
        } catch (e: Exception) {
            throw e.wrapException()
        }
        // This runs only after sign-in succeeds. A failed save is also rethrown through
        // wrapException, the same way a failed sign-in is.
        try {
            secureRepository.saveKbToken(model)
        } catch (e: Exception) {
            throw e.wrapException()
        }
    }
}
