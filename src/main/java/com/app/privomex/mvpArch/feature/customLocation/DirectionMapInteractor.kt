/*
 * Creates one DirectionMapRepository at construction and exposes it as repository.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository

class DirectionMapInteractor {
    val repository: DirectionMapRepository = DirectionMapRepository()

}
