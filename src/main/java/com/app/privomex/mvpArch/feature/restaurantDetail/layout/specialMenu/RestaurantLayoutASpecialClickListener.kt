/*
 * Receives the adapter position of a tapped special-menu item; the handler currently takes no
 * action.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.layout.specialMenu

import com.app.foodmandu.model.listener.OnViewClickListener

class RestaurantLayoutASpecialClickListener : OnViewClickListener {

    override fun onClick(position: Int) {

    }
}
