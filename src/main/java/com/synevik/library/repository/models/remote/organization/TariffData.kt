/*
 * Holds an organization's tariff with its usage counts, read by Gson from the snake_case JSON keys
 * given in each SerializedName.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and an empty
 * object gives a default Tariff and zero counts.
 */
data class TariffData(
    @SerializedName("tariff")
    val tariff: Tariff = Tariff(),
    @SerializedName("agents_count")
    val agentsCount: Int = 0,
    @SerializedName("apps_count")
    val appsCount: Int = 0,
    @SerializedName("emails_count")
    val emailsCount: Int = 0,
    @SerializedName("chat_automessages_count")
    val chatAutomessagesCount: Int = 0,
    @SerializedName("email_automessages_count")
    val emailAutomessagesCount: Int = 0,
    @SerializedName("contacts_count")
    val contactsCount: Int = 0,
    @SerializedName("active_popups_count")
    val activePopupsCount: Int = 0
)
