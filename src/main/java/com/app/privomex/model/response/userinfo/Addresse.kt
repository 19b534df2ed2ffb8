/*
 * Holds one saved address as Gson reads it from a JSON object. Each property is bound to the key
 * named in its SerializedName annotation, so renaming a Kotlin property keeps the mapping, but
 * editing an annotation string changes which JSON key fills it.
 */
package com.app.foodmandu.model.response.userinfo

import com.google.gson.annotations.SerializedName

/**
 * The first fifteen properties are read-only. The last three are var with defaults, so they can be
 * set after construction. Both text fields start as null and the count starts at zero. Some
 * property names differ from their keys, as addressTitle reads AddressLabel and addressId reads
 * Id.
 */
data class Addresse(
        @SerializedName("Address1"          ) val address1          : String,
        @SerializedName("Address2"          ) val address2          : String,
        @SerializedName("AddressLabel"      ) val addressTitle      : String,
        @SerializedName("Email"             ) val email             : String,
        @SerializedName("FirstName"         ) val firstName         : String,
        @SerializedName("FullName"          ) val fullName          : String,
        @SerializedName("Id"                ) val addressId         : Int,
        @SerializedName("IsDefault"         ) val isDefault         : Boolean,
        @SerializedName("LastName"          ) val lastName          : String,
        @SerializedName("LocationLat"       ) val locationLat       : Double,
        @SerializedName("LocationLng"       ) val locationLng       : Double,
        @SerializedName("Organization"      ) val organization      : String,
        @SerializedName("Phone1"            ) val phone1            : String,
        @SerializedName("Phone2"            ) val phone2            : String,
        @SerializedName("UserId"            ) val userId            : Int,
        @SerializedName("ServingRestaurantText"           ) var servingRestaurantText           : String? = null,
        @SerializedName("ServingRestaurantTextColor"        ) var servingRestaurantTextColor        : String? =null,
        @SerializedName("ServingRestaurantCount"   ) var servingRestaurantCount   : Int = 0
)
