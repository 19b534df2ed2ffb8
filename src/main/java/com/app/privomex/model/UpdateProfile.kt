/*
 * Holds profile names and a phone number, which Gson maps to the JSON keys named in each
 * SerializedName annotation.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/**
 * Only fullName is nullable; every field defaults to an empty string.
 */
data class UpdateProfile (@SerializedName("FullName")
                       var fullName: String? = "",  @SerializedName("PhoneNumber")
                       var phoneNumber : String = "",
                      @SerializedName("Firstname")
                          var firstName : String = "",
                      @SerializedName("Lastname")
                          var lastName : String = ""
)
