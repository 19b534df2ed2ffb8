/*
 * Tariff resource with a string type, an integer id and AttributesX attributes, each defaulted
 * when absent.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class Tariff(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("attributes")
    val attributes: AttributesX = AttributesX()
)
