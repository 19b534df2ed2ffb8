/*
 * Gives the splash screen one SplashScreenRepository and one HomePageLayoutRepository, both
 * created when the interactor is constructed.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.foodmandu.mvpArch.feature.repository.SplashScreenRepository

class SplashScreenInteractor {
    val splashScreenRepository: SplashScreenRepository = SplashScreenRepository()
    val homePageLayoutRepository: HomePageLayoutRepository = HomePageLayoutRepository()

}
