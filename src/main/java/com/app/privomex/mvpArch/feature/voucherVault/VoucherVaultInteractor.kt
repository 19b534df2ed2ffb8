/*
 * Creates one voucher repository per interactor for the presenter to call.
 */
package com.app.foodmandu.mvpArch.feature.voucherVault

import com.app.foodmandu.mvpArch.feature.repository.VoucherVaultRepository

class VoucherVaultInteractor {
    val repository = VoucherVaultRepository()

}
