/*
 * Gson-mapped sign-up payload with email, password, confirmation, phone and name fields. Every
 * field defaults to an empty string except platform, which defaults to a single space.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

data class Signup(
    @SerializedName("Email")
    var email: String? = "",
    @SerializedName("Password")
    var password: String? = "",
    @SerializedName("ConfirmPassword")
    var confirmPassword: String? = "",
    @SerializedName("PhoneNumber")
    var PhoneNumber: String? = "",
    @SerializedName("FirstName")
    var firstName: String? = "",
    @SerializedName("LastName")
    var lastName: String? = "",
    @SerializedName("Platform")
    var platform: String? = " "
)
