/*
 * Holds an error body parsed by Gson and exposes a single message from it.
 */
package com.app.foodmandu.apiInterface

import com.google.gson.annotations.SerializedName

class ApiError {
    @SerializedName(value = "error", alternate = ["Message", "MsgText"])
    private var error: String? = null
    @SerializedName("error_description")
    private var errDescription: String? = null

    /**
     * Prefers error_description and falls back to error, which Gson also fills from a Message or
     * MsgText key.
     */
    val errorMessage: String?
        get() = errDescription ?: error

}
