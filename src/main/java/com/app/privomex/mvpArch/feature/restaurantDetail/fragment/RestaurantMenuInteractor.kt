/*
 * Holds the delivery-schedule database manager, created once for each interactor instance.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment

import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager

class RestaurantMenuInteractor {

    val deliveryScheduleDbManager: DeliveryScheduleDbManager = DeliveryScheduleDbManager()
}
