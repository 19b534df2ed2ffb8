/*
 * Forwards paged voucher requests to the repository through its interactor.
 */
package com.app.foodmandu.mvpArch.feature.voucherVault

import com.app.foodmandu.feature.shared.base.BasePresenter

class VoucherVaultPresenter: BasePresenter<VoucherVaultView>() {
    val interactor = VoucherVaultInteractor()

    fun getVouchers(page: Int, pageSize: Int) {
        // With no view attached the request is skipped; the repository receives the attached view
        // itself.
        ifViewAttached { view ->
            interactor.repository.getVouchers(page, pageSize, view)
        }
    }
}
