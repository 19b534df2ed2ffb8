/*
 * View contract the maintenance activity implements; adds nothing to BaseView.
 */
package com.app.foodmandu.feature.maintenanceMode

import com.app.foodmandu.feature.shared.base.BaseView

interface MaintenanceModeView : BaseView {
}
