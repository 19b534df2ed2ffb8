/*
 * Holds a user's profile and saved addresses as Gson reads them from JSON, with each list element
 * parsed as an Addresse through that class's own key mapping.
 */
package com.app.foodmandu.model.response.userinfo

import com.google.gson.annotations.SerializedName

/**
 * All properties are read-only, so changed values need a new instance, for example through copy.
 * The userAddresses property reads the Addresses key, and the point fields are separate from each
 * other.
 */
data class UserInfoResponse(
        @SerializedName("Addresses"               ) val userAddresses               : List<Addresse>,
        @SerializedName("Email"                 ) val email               : String,
        @SerializedName("FirstName"             ) val firstName           : String,
        @SerializedName("FullName"              ) val fullName            : String,
        @SerializedName("LastName"              ) val lastName            : String,
        @SerializedName("OrderHistoryCount"     ) val orderHistoryCount   : Int,
        @SerializedName("PhoneNumber"           ) val phoneNumber         : String,
        @SerializedName("RedeemableLoyaltyPoints") val redeemableLoyaltyPoints: Int,
        @SerializedName("TotalLoyaltyPoints"    ) val totalLoyaltyPoints  : Int,
        @SerializedName("UserId"                ) val userId              : Int,
        @SerializedName("UserName"              ) val userName            : String
)
