/*
 * Screen contract for serving-restaurant results: show a result, show a loading state, or report a
 * failure.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.ServingRestaurant

interface PreferredLocationView : BaseView {

    fun showServingRestaurant(servingRestaurant: ServingRestaurant)

    fun showLoadingState()

    fun onServingRestaurantError()
}
