/*
 * Holds the old, new and confirmation passwords that Gson writes under the exact JSON keys given.
 */
package com.app.foodmandu.model.changePassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("OldPassword")
    val oldPassword: String,
    @SerializedName("Newpassword")
    val newPassword: String?,
    @SerializedName("ConfirmPassword")
    val confirmPassword: String?
)
