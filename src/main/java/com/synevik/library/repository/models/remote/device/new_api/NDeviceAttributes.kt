/*
 * Gson model of a device's secret, country, city and push token strings, each empty by default;
 * NDeviceData nests it under attributes.
 */
package com.synevik.library.repository.models.remote.device.new_api

import com.google.gson.annotations.SerializedName

data class NDeviceAttributes(
    @SerializedName("secret")
    val secret: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("push_token")
    val pushToken: String = ""
)
