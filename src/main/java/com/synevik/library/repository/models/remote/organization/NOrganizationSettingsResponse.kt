/*
 * Top-level response: the primary Data object plus an untyped "included" list, empty by default.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NOrganizationSettingsResponse(
    @SerializedName("data") val data: Data = Data(),
    @SerializedName("included") val included: List<Any> = listOf()
)
