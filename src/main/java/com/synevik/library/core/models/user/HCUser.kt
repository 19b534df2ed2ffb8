/*
 * Gson maps each property to the JSON key in its annotation, and serverId comes from "id". The
 * Builder writes into the one HCUser it creates, so build() returns that same object every time,
 * and later with-calls change users already built. serverId and isBlocked have no builder method.
 */
package com.synevik.library.core.models.user

import com.google.gson.annotations.SerializedName

/** The customer the host app signs in to the chat (kept as JSON in hc.sdk.client). */
class HCUser {
    @SerializedName("userId") var userId: String? = null
    @SerializedName("id") var serverId: Int = 0
    @SerializedName("name") var name: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("phone") var phone: String? = null
    @SerializedName("company") var company: String? = null
    @SerializedName("blocked") var isBlocked: Boolean? = null
    @SerializedName("customData") var customData: Map<String, Any?>? = null

    class Builder {
        private val user = HCUser()
        fun withUserId(userId: String) = apply { user.userId = userId }
        fun withName(name: String) = apply { user.name = name }
        fun withEmail(email: String) = apply { user.email = email }
        fun withPhone(phone: String) = apply { user.phone = phone }
        fun withCompany(company: String) = apply { user.company = company }
        fun withCustomData(customData: Map<String, Any?>) = apply { user.customData = customData }
        fun build(): HCUser = user
    }
}
