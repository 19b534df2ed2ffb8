/*
 * Holds a single RestaurantRepository, created together with the interactor.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

import com.app.foodmandu.feature.shared.repository.RestaurantRepository

class RestaurantDetailInteractor {

    val restaurantRepository: RestaurantRepository = RestaurantRepository()
}
