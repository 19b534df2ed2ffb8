/*
 * Holds flags that Gson fills from the JSON keys named in @SerializedName. The fields are private
 * and read through getters. The no-argument constructor's initializers supply the values used when
 * a key is absent.
 */
package com.synevik.library.utils

import com.google.gson.annotations.SerializedName

class Config {
    @SerializedName("allowErrorLogging")
    private val isErrorLoggingEnabled = false

    @SerializedName("allowBranding")
    private val isBrandingAllowed: Boolean? = null

    @SerializedName("allowAttachments")
    private val isAttachmentsAllowed: Boolean? = null

    @SerializedName("allowNetworkLogging")
    private val isNetworkLoggingEnabled = false

    @SerializedName("allowPing")
    private val isPingEnabled = true

    @SerializedName("allAgentsOnline")
    private val isAllAgentsOnline = false

    @SerializedName(value = "messageTypeLogEnabled")
    private val isMessageTypeLogEnabled = false

    @SerializedName(value = "chatViewType")
    private val chatViewType = -1

    @SerializedName(value = "defaultViewType")
    private val defaultChatViewType = -1

    fun isAllAgentsOnline(): Boolean {
        return isAllAgentsOnline
    }

    /**
     * Returns null when the attachments key was missing or null, unlike the Boolean getters, which
     * keep their initializer defaults.
     */
    fun getAttachmentsAllowed(): Boolean? {
        return isAttachmentsAllowed
    }

    /**
     * Nullable like getAttachmentsAllowed, so a missing branding key is distinguishable from an
     * explicit false.
     */
    fun getBrandingAllowed(): Boolean? {
        return isBrandingAllowed
    }

    fun isNetworkLoggingEnabled(): Boolean {
        return isNetworkLoggingEnabled
    }

    fun isPingEnabled(): Boolean {
        return isPingEnabled
    }
}
