package com.app.privomex.mvpArch.feature.universalSearch.host

import com.app.privomex.feature.shared.base.BaseView
import com.app.privomex.model.StoreConfig

interface HostActivityView: BaseView {
    fun showVendorList(results:List<*>)
    fun showNoResults()
    fun showStoreConfig(config: StoreConfig)
    fun showProgress7()
}
