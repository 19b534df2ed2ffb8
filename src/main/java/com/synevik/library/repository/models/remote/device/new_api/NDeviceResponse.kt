/*
 * Top-level device response: the device under data plus its included entries, an empty list by
 * default.
 */
package com.synevik.library.repository.models.remote.device.new_api

import com.google.gson.annotations.SerializedName

data class NDeviceResponse(
    @SerializedName("data")
    val data: NDeviceData = NDeviceData(),
    @SerializedName("included")
    val included: List<NDeviceIncluded> = emptyList()
)
