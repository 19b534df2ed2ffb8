package com.app.privomex.mvpArch.feature.universalSearch.host

import com.app.privomex.feature.bottomNav.home.HomeInteractor
import com.app.privomex.feature.shared.base.BasePresenter
import com.app.privomex.feature.shared.repository.HostActivityRepository

class HostActivityPresenter:BasePresenter<HostActivityView>() {
    val homeInteractor = HomeInteractor()
    val interactor = HostActivityInteractor().apply { repository = HostActivityRepository() }


}
