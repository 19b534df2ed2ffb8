/*
 * Gives the main screen one HomePageLayoutRepository, created together with the interactor.
 */
package com.app.foodmandu.feature.bottomNav

import androidx.compose.runtime.internal.StabilityInferred

import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository

@StabilityInferred(parameters = 0)
class MainActivityInteractor {

    val homePageLayoutRepository = HomePageLayoutRepository()
}
