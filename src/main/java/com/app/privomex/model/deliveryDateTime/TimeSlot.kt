/*
 * One delivery time slot nested in an AvailableDate, mapped by Gson from capitalized keys; unlike
 * the date, it also carries an IsDefault flag.
 */
package com.app.foodmandu.model.deliveryDateTime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeSlot {

    @SerializedName("Available")
    @Expose
    var available: Boolean? = null

    @SerializedName("Value")
    @Expose
    var value: String? = null

    @SerializedName("Name")
    @Expose
    var name: String? = null

    @SerializedName("UnavailableMsg")
    @Expose
    var unavailableMsg: String? = null

    @SerializedName("IsDefault")
    @Expose
    var isDefault: Boolean? = null

}
