/*
 * Contract of display calls, beyond BaseView, for vendor results, a no-results state, store
 * configuration and bottom navigation.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.StoreConfig

interface HostActivityView: BaseView {
    fun showVendorList(results:List<Any>)
    fun showNoResults()
    fun showStoreConfig(config: StoreConfig)
    fun setupBottomNavigation()
}
