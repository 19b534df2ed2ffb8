package com.app.privomex.mvpArch.feature.splashScreen

import com.app.privomex.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.privomex.mvpArch.feature.repository.SplashScreenRepository

class SplashScreenInteractor {
    val splashScreenRepository: SplashScreenRepository = SplashScreenRepository()
    val homePageLayoutRepository: HomePageLayoutRepository = HomePageLayoutRepository()

}
