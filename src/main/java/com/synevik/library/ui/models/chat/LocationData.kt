package com.synevik.library.ui.models.chat

/** Where a customer is, as the server located them. */
data class LocationData(
    val countryCode: String? = null,
    val country: String? = null,
    val city: String? = null,
)
