/*
 * Top-level Gson model of a delivery schedule response, holding its list of AvailableDate entries.
 */
package com.app.foodmandu.model.deliveryDateTime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryDateTime {
    @SerializedName("AvailableDates")
    @Expose
    var availableDates: List<AvailableDate>? = null

}
