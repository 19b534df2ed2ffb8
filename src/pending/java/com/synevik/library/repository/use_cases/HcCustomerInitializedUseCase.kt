package com.synevik.library.repository.use_cases

import com.synevik.library.utils.constants.isValidId

internal class HcCustomerInitializedUseCase(
    private val currentCustomerIdUseCase: HcCurrentCustomerIdUseCase,
    private val currentDeviceIdUseCase: HcCurrentDeviceIdUseCase
) : UseCase {

    fun isCustomerInitialized(): Boolean {
        val isCustomerIdValid = (currentCustomerIdUseCase.customerRepository.getUserId() ?: -1).isValidId()
        val isDeviceIdValid = currentDeviceIdUseCase.customerRepository.getDeviceId().isValidId()
        return isCustomerIdValid && isDeviceIdValid
    }
}
