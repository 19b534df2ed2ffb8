/*
 * Holds an optional address with mutable coordinates, serializable as one object.
 */
package com.app.foodmandu.model.event

import java.io.Serializable
import java.util.Locale

class UserLocationData(val userAddress: String?, var latitude: Double, var longitude: Double) : Serializable {
    fun matchesCity(cityName: String): Boolean {
        // A null address gives false, and case is ignored using the default locale.
        return userAddress?.lowercase(Locale.getDefault())?.contains(cityName.lowercase(Locale.getDefault())) == true
    }
}
