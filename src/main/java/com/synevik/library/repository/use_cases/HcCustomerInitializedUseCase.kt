/*
 * Reports whether both the stored customer id and the device id pass isValidId, reading each
 * through the repository that its id use case exposes.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.utils.constants.isValidId

internal class HcCustomerInitializedUseCase(
    private val currentCustomerIdUseCase: HcCurrentCustomerIdUseCase,
    private val currentDeviceIdUseCase: HcCurrentDeviceIdUseCase
) : UseCase {

    fun isCustomerInitialized(): Boolean {
        // A null userId is replaced by -1 before the check.
        val isCustomerIdValid = (currentCustomerIdUseCase.customerRepository.userId ?: -1).isValidId()
        val isDeviceIdValid = currentDeviceIdUseCase.customerRepository.deviceId.isValidId()
        return isCustomerIdValid && isDeviceIdValid
    }
}
