package com.app.foodmandu.mvpArch.feature.preferredLocation

import com.app.foodmandu.model.ServingRestaurant

// The serving-restaurant check of a location: kind 0 its answer, kind 1 its failure.
class PreferredLocationCallback(val view: PreferredLocationView, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            view.showServingRestaurant(value as ServingRestaurant)
        } else {
            view.onServingRestaurantError()
        }
    }
}
