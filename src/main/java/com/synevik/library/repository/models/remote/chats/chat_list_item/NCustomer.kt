/*
 * Maps one customer record from chat-list JSON, with Gson binding each property to the key named
 * in its @SerializedName. Optional keys are nullable or default to an empty string, an empty list
 * or zero, and the nested links object is parsed as an NCustomerLinks. lastSeen is read from
 * either lastSeen or last_seen, and hostname is typed Any? so it takes any JSON value.
 */
package com.synevik.library.repository.models.remote.chats.chat_list_item

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.time.TimeData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can start from these defaults and keep them for keys missing from the JSON. id alone defaults to
 * -1 rather than null or zero.
 */
data class NCustomer
/**
 * Generates Java overloads that take the leading parameters in order, so Java callers can leave
 * off any trailing run of them.
 */
@JvmOverloads
constructor(

    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("name")
    val name: String? = null,

    // Telegram
    @SerializedName("telegramUsername")
    val telegramUsername: String? = null,

    // Telegram
    @SerializedName("telegramBotUsername")
    val telegramBotUsername: String? = null,

    @SerializedName("deviceId")
    val deviceId: Int = 0,

    @SerializedName("lastOpenedChatId")
    val lastOpenedChatId: Int? = null,

    @SerializedName("generatedName")
    val generatedName: String? = null,

    @SerializedName("email")
    val email: String = "",

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("company")
    val company: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("securityHash")
    val securityHash: String? = null,

    @SerializedName("firstSeen")
    val firstSeen: TimeData? = null,

    @SerializedName("tags")
    val tags: List<Int> = emptyList(),

    @SerializedName("createdWith")
    val createdWith: String = "",

    @SerializedName("hostname")
    val hostname: Any? = Any(),

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("region")
    val region: String = "",

    @SerializedName("regionCode")
    val regionCode: String = "",

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("locale")
    val locale: String = "",

    @SerializedName(value = "lastSeen", alternate = ["last_seen"])
    val lastSeen: String? = null,

    @SerializedName("firstLaunch")
    val firstLaunch: String? = null,

    @SerializedName("blocked")
    val isBlocked: Boolean = false,

    @SerializedName("unsubscribed")
    val isUnsubscribed: Boolean = false,

    @SerializedName("online")
    val online: Boolean? = null,

    @SerializedName("hasChats")
    val hasChats: Boolean? = null,

    @SerializedName("links")
    val links: NCustomerLinks = NCustomerLinks()
) {

    // Kept out of equals, hashCode and toString
    @SerializedName("color")
    var color: String? = null
}
