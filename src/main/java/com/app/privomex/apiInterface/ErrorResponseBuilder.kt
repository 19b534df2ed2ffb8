/*
 * Turns the text of an error response into a message for the user, falling back to a fixed generic
 * text.
 */
package com.app.foodmandu.apiInterface

import com.google.gson.GsonBuilder

object ErrorResponseBuilder {

    @JvmStatic
    fun buildMessage(json: String): String {
        val gson = GsonBuilder().create()
        var apiError: ApiError? = null
        try {
            // Any parse error is printed and swallowed, so callers never get an exception from
            // here; Gson returns null for an empty string, which also gives the generic text.
            apiError = gson.fromJson(json, ApiError::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (apiError != null) {
            apiError.errorMessage ?: "Something went wrong. Please try again."
        } else {
            "Something went wrong. Please try again."
        }
    }
}
