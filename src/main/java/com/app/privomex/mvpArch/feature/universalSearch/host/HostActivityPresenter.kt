/*
 * Presenter for HostActivityView that adds no methods. It only holds a HomeInteractor and an
 * interactor built with a new HostActivityRepository.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.HostActivityRepository

class HostActivityPresenter:BasePresenter<HostActivityView>() {
    val homeInteractor = HomeInteractor()
    val interactor = HostActivityInteractor().apply { repository = HostActivityRepository() }


}
