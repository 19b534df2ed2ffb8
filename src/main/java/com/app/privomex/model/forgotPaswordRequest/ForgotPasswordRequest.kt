package com.app.privomex.model.forgotPaswordRequest

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
	@SerializedName("email")
	val email: String?
)
