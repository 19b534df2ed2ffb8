/*
 * Receives the picked delivery date and time positions with their combined text.
 */
package com.app.foodmandu.mvpArch.feature.cart.deliveryDateAndTimeBottomSheet

interface DeliverySelectionListener {
    fun onDeliveryScheduleSelected(datePosition: Int, timePosition: Int, dateAndTime: String)
}
