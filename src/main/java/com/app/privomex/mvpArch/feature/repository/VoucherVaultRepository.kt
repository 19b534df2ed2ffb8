package com.app.foodmandu.mvpArch.feature.repository

import app.callback.ReactiveTaskDispatcher
import app.network.async.SqliteHelperFactory
import app.ui.vouchervault.VoucherVaultCallback2
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class VoucherVaultRepository :BaseRepository() {
    // The voucher list page of the signed-in user: the token from the view's context, then the list shown on the view.
    fun getVouchers(page: Int, pageSize: Int, view: VoucherVaultView) {
        val context = view.getContext() ?: return
        val disposables = CompositeDisposable()
        SingleCreate(SqliteHelperFactory(context))
            .flatMap { token -> SingleCreate<Any>(ReactiveTaskDispatcher(this, token as String, page, pageSize, disposables, 10)) as Single<Any> }
            .subscribe({ VoucherVaultCallback2(view, 2).invoke(it) }, { VoucherVaultCallback2(view, 3).invoke(it) })
    }
}
