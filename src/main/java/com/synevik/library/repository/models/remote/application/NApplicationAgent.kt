/*
 * Carries one agent's summary as Gson parses it from the keys in each SerializedName. Public
 * properties have private setters, so code outside the class can read them but not assign them.
 * equals, hashCode and toString cover all nine fields in the same order.
 */
package com.synevik.library.repository.models.remote.application

import com.google.gson.annotations.SerializedName

/**
 * Summary information for an agent
 */
internal class NApplicationAgent {
    @SerializedName("id") var id = 0
        private set
    @SerializedName("avatar") var avatar: String? = null
        private set
    /**
     * role and locale are lateinit, as is fullName. If the JSON lacks any of them, equals,
     * hashCode and toString throw UninitializedPropertyAccessException when they read that field.
     */
    @SerializedName("role") private lateinit var role: String
    @SerializedName("full_name") lateinit var fullName: String
        private set
    @SerializedName("locale") private lateinit var locale: String
    @SerializedName("is_online") var isOnline = false
        private set
    @SerializedName("is_disabled") var isDisabled = false
        private set
    @SerializedName("is_visible") var isVisible = false
        private set
    @SerializedName("visible_in_chat") var isVisibleInChat = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NApplicationAgent) return false

        if (id != other.id) return false
        if (avatar != other.avatar) return false
        if (role != other.role) return false
        if (fullName != other.fullName) return false
        if (locale != other.locale) return false
        if (isOnline != other.isOnline) return false
        if (isDisabled != other.isDisabled) return false
        if (isVisible != other.isVisible) return false
        if (isVisibleInChat != other.isVisibleInChat) return false

        return true
    }

    /**
     * Combines the fields as 31 * result + hash, with a null avatar counting as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + role.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + isDisabled.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isVisibleInChat.hashCode()
        return result
    }

    override fun toString(): String {
        return "NApplicationAgent(id=$id, avatar=$avatar, role=$role, fullName=$fullName, locale=$locale, isOnline=$isOnline, isDisabled=$isDisabled, isVisible=$isVisible, isVisibleInChat=$isVisibleInChat)"
    }
}
