/*
 * Gathers the home screen's data sources: a HomeRepository, an AppInfoRepository, a
 * HomePageLayoutRepository and a NotificationInteractor, each created together with the
 * interactor. Each call is forwarded to one of them, and the result is returned unchanged.
 */
package com.app.foodmandu.feature.bottomNav.home

import androidx.compose.runtime.internal.StabilityInferred

import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor

import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
class HomeInteractor {
    val homeRepository = HomeRepository()
    val appInfoRepository = AppInfoRepository()
    val homePageLayoutRepository = HomePageLayoutRepository()
    val notificationInteractor = NotificationInteractor()

    /**
     * Returns the repository's home Single as it is; nothing subscribes to it here.
     */
    fun createHomeSingle() = homeRepository.createHomeSingle()

    fun fetchAppInfo(
        appInfoKey: String,
        disposable: CompositeDisposable
    ) = appInfoRepository.fetchAppInfo(appInfoKey, disposable)

    fun fetch(token: String?, disposable: CompositeDisposable?) =
        homePageLayoutRepository.fetchHomePageLayout(token, disposable)

    /**
     * Always requests notifications with the fixed arguments 1, 20 and "Order"; only the token and
     * the disposable vary.
     */
    fun fetchNotifications(token: String?, disposable: CompositeDisposable?) =
        notificationInteractor.getNotifications(token, 1, 20, "Order", disposable)
}
