/*
 * Holds the two repositories the preferred-location feature uses: one LocationSelectionRepository
 * and one HomePageLayoutRepository, both created once when the interactor is built.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import com.app.foodmandu.feature.shared.repository.LocationSelectionRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository

class PreferredLocationInteractor {

    val selectionRepository: LocationSelectionRepository
    val homePageLayoutRepository: HomePageLayoutRepository

    init {
        selectionRepository = LocationSelectionRepository()
        homePageLayoutRepository = HomePageLayoutRepository()
    }
}
