/*
 * Builds a lazy RxJava Single that fetches app info for a key when something subscribes.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class AppInfoRepository : BaseRepository() {
    /**
     * Creating the Single runs nothing; the action receives this repository, the selector 8, the
     * key and the disposables only once subscribed.
     */
    fun fetchAppInfo(appInfoKey: String?, disposables: CompositeDisposable?) =
        SingleCreate(SingleSubscriptionAction(this, 8, appInfoKey, disposables))
}
