/*
 * Public use case that keeps a SecureRepository reference and declares no members itself.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.token.SecureRepository

class HcGetInitDataUseCase(
    private val secureRepository: SecureRepository
) : UseCase
