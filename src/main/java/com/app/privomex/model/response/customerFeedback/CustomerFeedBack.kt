/*
 * Carries a customer's feedback text with name, email and platform, mapped by Gson from
 * capitalized JSON keys; every field may be null.
 */
package com.app.foodmandu.model.response.customerFeedback

import com.google.gson.annotations.SerializedName

data class CustomerFeedBack(
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("Platform")
    var platform: String? = null,
    @SerializedName("Feedback")
    var feedback: String? = null,
    @SerializedName("Name")
    var name: String? = null
)
