package com.app.foodmandu.mvpArch.feature.universalSearch.host

import com.app.foodmandu.feature.shared.repository.HostActivityRepository

class HostActivityInteractor {
    lateinit var repository: HostActivityRepository
}
