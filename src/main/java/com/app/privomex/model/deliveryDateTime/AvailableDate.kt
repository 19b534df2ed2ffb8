/*
 * One delivery date parsed by Gson with its availability flag, value, label, unavailable message
 * and TimeSlot list; any key missing from the JSON leaves its property null.
 */
package com.app.foodmandu.model.deliveryDateTime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class AvailableDate {

    @SerializedName("Available")
    @Expose
    var available: Boolean? = null

    @SerializedName("Value")
    @Expose
    var value: String? = null

    @SerializedName("Name")
    @Expose
    var name: String? = null

    @SerializedName("TimeSlots")
    @Expose
    var timeSlots: List<TimeSlot>? = null

    @SerializedName("UnavailableMsg")
    @Expose
    var unavailableMsg: String? = null

}
