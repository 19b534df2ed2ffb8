/*
 * Wraps the parsed application response and turns its nested ApplicationData attributes into
 * ready-to-use chat settings. Every getter walks applicationData?.attributes with safe calls, so a
 * response without data or attributes still yields a result. The fallback differs by method: end
 * chat defaults to off, while branding, file attachment, waiting message and both GDPR flags
 * default to on.
 */
package com.synevik.library.repository.models.remote.application

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.repository.models.remote.application.prechat.GdprModel
import com.synevik.library.repository.models.remote.application.prechat.NPreChatSettings

internal class NApplicationResponse {
    @SerializedName("is_team_online") @Expose var isTeamOnline: Boolean? = null
        private set
    @SerializedName("is_chat_visible") @Expose var isChatVisible: Boolean? = null
        private set
    @SerializedName("data") @Expose var applicationData: ApplicationData? = null
        private set
    @SerializedName("agents") @Expose var agents: Agents? = null
        private set
    @SerializedName("operating_hours") @Expose private var operatingHours: Any? = null
    @SerializedName("is_mobile") @Expose private var isMobile: Boolean? = null
    @SerializedName("included") @Expose private var included: List<Any>? = null

    /**
     * When isTeamOnline is true it looks up the "online" entry of preChatData, otherwise the
     * "offline" entry. A missing map or a missing key both yield a fresh default NPreChatSettings.
     */
    fun getPreChatSettings(isTeamOnline: Boolean): NPreChatSettings {
        return applicationData
            ?.attributes?.preChatData
            ?.let {
                val type = if (isTeamOnline) "online" else "offline"
                it[type]
            }
            ?: NPreChatSettings()
    }

    /**
     * Missing values count as 1. For example, tabsOption 3 with showDefault 2 gives KB_FIRST,
     * tabsOption 3 with showDefault 1 gives CHAT_FIRST, and tabsOption 1 gives CHAT_ONLY whatever
     * showDefault is.
     */
    fun getChatViewType(): HcChatViewType {
        val tabsOption = applicationData?.attributes?.tabsOption ?: 1
        val showDefault = applicationData?.attributes?.showDefault ?: 1

        return when (tabsOption) {
            1 -> HcChatViewType.CHAT_ONLY
            2 -> HcChatViewType.KB_ONLY
            else -> {
                if (showDefault == 2) {
                    HcChatViewType.KB_FIRST
                } else {
                    HcChatViewType.CHAT_FIRST
                }
            }
        }
    }

    fun isEndChatEnabled(): Boolean {
        // The elvis return treats missing attributes as disabled. Present attributes carrying the
        // default false flag mean enabled.
        val isDisabled = applicationData?.attributes?.isEndChatDisabled ?: return false
        return !isDisabled
    }

    fun isBrandingEnabled(): Boolean {
        val isDisabled = applicationData?.attributes?.brandingDisabled ?: return true
        return !isDisabled
    }

    fun isFileAttachmentAllowed(): Boolean {
        // Negating twice leaves allowFileAttachment unchanged, so only missing attributes take the
        // true fallback.
        val isDisabled = applicationData?.attributes?.allowFileAttachment?.not() ?: return true
        return !isDisabled
    }

    fun getChatCreationCount(): Int {
        // Returns -1 when no threshold count was received.
        return applicationData?.attributes?.chatsCreationThreshold?.count ?: -1
    }

    // threshold time is converted to milliseconds
    fun getChatCreationTimeMs(): Long {
        // For example, time 30 gives 30000. The result is -1 when the threshold or its time is
        // missing.
        return applicationData?.attributes?.chatsCreationThreshold?.time?.times(1000) ?: -1
    }

    fun isChatCreationThresholdEnabled(): Boolean {
        return applicationData?.attributes?.chatsCreationThreshold?.enabled ?: false
    }

    fun getGdprModel(): GdprModel {
        // With no attributes both flags fall back to enabled; otherwise each flag mirrors its gdpr
        // field.
        val prechatDisabled = applicationData?.attributes?.gdprAcceptance?.not() ?: false
        val prechatEnabled = !prechatDisabled

        val offlineDisabled = applicationData?.attributes?.gdprAcceptanceOffline?.not() ?: false
        val offlineEnabled = !offlineDisabled

        val policyLink = applicationData?.attributes?.gdprPolicyLink

        return GdprModel(
            policyLink = policyLink,
            enablePrechat = prechatEnabled,
            enableOfflineForm = offlineEnabled
        )
    }

    fun isWaitingMessageEnabled(): Boolean {
        val isDisabled = applicationData?.attributes?.isWaitingMessageEnabled?.not() ?: return true
        return !isDisabled
    }
}
