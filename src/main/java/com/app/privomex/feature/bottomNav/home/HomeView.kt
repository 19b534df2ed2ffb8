/*
 * Declares the callbacks through which home-screen results reach the view: the city-change and
 * app-info dialogs, fetched app info, SyneVik credentials, service status, the shake game, and
 * active orders with a flag for showing loading. As a BaseView it also carries the shared base
 * callbacks.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.model.FoodFest.shakeGame.ShakeGamePreResult
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.cityStatus.CityStatus
import com.app.foodmandu.model.response.HomeInfo
import com.app.foodmandu.model.response.homePageLayout.ActiveOrdersItem

interface HomeView : BaseView {
    fun showCityChangeDialog(cityStatus: CityStatus)
    fun showAppInfo(appInfo: AppInfo)
    fun onAppInfoFetched(response: AppInfoResponse)
    fun onSyneVikCredentials(syneVikCredentials: SyneVikCredentials)
    fun updateServiceStatus(homeInfo: HomeInfo)
    fun openShakeGame(shakeGamePreResult: ShakeGamePreResult)
    fun showActiveOrders(activeOrders: MutableList<ActiveOrdersItem>, showLoading: Boolean)
}
