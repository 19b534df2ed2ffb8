/*
 * Declares an interactor class for the maintenance screen that has no members.
 */
package com.app.foodmandu.feature.maintenanceMode

class MaintenanceModeInteractor {
}
