/*
 * Holds what a ping works with: the application, the remote repository, and the
 * customer-initialized and SDK-config use cases. The class declares no members of its own.
 */
package com.synevik.library.repository.use_cases

import android.app.Application
import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcPingUseCase(
    private val application: Application,
    private val hcCustomerInitializedUseCase: HcCustomerInitializedUseCase,
    private val remoteRepository: HcRemoteRepository,
    private val hcGetSdkConfigUseCase: HcGetSdkConfigUseCase
) : UseCase
