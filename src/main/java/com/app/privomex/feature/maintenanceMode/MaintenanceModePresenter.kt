/*
 * Presenter the maintenance activity creates; adds nothing beyond BasePresenter.
 */
package com.app.foodmandu.feature.maintenanceMode

import com.app.foodmandu.feature.shared.base.BasePresenter

class MaintenanceModePresenter : BasePresenter<MaintenanceModeView>() {

}
