/*
 * Gson model for a city entry with list position and coordinates, plus an isSelected flag that
 * updateSelection can turn on.
 */
package com.app.foodmandu.model.response

import com.app.foodmandu.model.event.UserLocationData
import com.google.gson.annotations.SerializedName

data class GetCityResponse(
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("locationLat")
    val locationLat: Double? = 0.0,
    @SerializedName("locationLng")
    val locationLng: Double? = 0.0,

    var isSelected: Boolean? = false // Selection state, set by updateSelection
){
    fun updateSelection(userLocationData: UserLocationData) {
        // Only ever sets true: a city that does not match leaves isSelected unchanged, and a null
        // city is never matched.
        if (city != null && userLocationData.matchesCity(city)) {
            isSelected = true
        }
    }
}
