package com.app.foodmandu.mvpArch.feature.cart.deliveryDateTime

import com.app.foodmandu.model.deliveryDateTime.AvailableDate

/** A day offered in the delivery date list: its date string and whether the user picked it. */
class DeliveryDate(var date: String? = null, var isSelected: Boolean = false) : AvailableDate()
