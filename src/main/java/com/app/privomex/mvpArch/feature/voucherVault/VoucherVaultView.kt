/*
 * Declares what a voucher screen must handle: a nullable untyped voucher list and a nullable
 * success response.
 */
package com.app.foodmandu.mvpArch.feature.voucherVault

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse

interface VoucherVaultView : BaseView {

    fun showVouchers(vouchers: List<Any>?)
    fun showSuccess(response: GeneralSuccessResponse?)
}
