/*
 * Holds an address as a data class mapped by Gson. Every property is nullable with a null default,
 * and @SerializedName ties it to its capitalised JSON key, so Gson can fill any subset of fields
 * and absent keys stay null. As a data class it gets equals, hashCode, copy and toString over all
 * fifteen properties.
 */
package com.app.foodmandu.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * addressTitle is read and written under the JSON key AddressLabel, and the coordinates are
 * carried as strings rather than numbers.
 */
@StabilityInferred(parameters = 0)
data class AddAddressDTO(

        @SerializedName("Id")
        var id : Int? = null,
        @SerializedName("UserId")
        var userId : Int? = null,

        @SerializedName("FirstName")
        var firstName: String? = null,
        @SerializedName("LastName")
        var lastName: String? = null,
        @SerializedName("FullName")
        var fullName: String? = null,
        @SerializedName("Email")
        var email: String? = null,
        @SerializedName("Organization")
        var organozation: String? = null,
        @SerializedName("Address1")
        var address1: String? = null,
        @SerializedName("Address2")
        var address2: String? = null,
        @SerializedName("Phone1")
        var phone1: String? = null,
        @SerializedName("Phone2")
        var phone2: String? = null,
        @SerializedName("LocationLat")
        var locationLat: String? = null,
        @SerializedName("LocationLng")
        var locationLng: String? = null,
        @SerializedName("AddressLabel")
        var addressTitle: String? = null,

        @SerializedName("IsDefault")
        var isDefault: Boolean? = null
)
