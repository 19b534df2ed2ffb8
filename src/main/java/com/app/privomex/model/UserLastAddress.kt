/*
 * Holds a last address, its coordinates as strings, and serving-restaurant text, color and count;
 * every property is nullable.
 */
package com.app.foodmandu.model

class UserLastAddress(
    var addressTitle : String? = "",
    var address1 : String? = "",
    var locationLat : String? = "",
    var locationLng : String? = "",
    var servingRestaurantText : String? = "",
    var servingRestaurantTextColor : String? = "",
    var servingRestaurantCount : Int? = null
)
