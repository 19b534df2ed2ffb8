package com.app.privomex.mvpArch.feature.universalSearch.host

import com.app.privomex.feature.shared.repository.HostActivityRepository

class HostActivityInteractor {
    lateinit var repository: HostActivityRepository
}
