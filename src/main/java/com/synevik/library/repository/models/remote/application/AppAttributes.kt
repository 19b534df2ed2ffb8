/*
 * Holds the application settings that Gson fills from the JSON keys named in each SerializedName,
 * and that NApplicationResponse reads through its data attributes to derive chat behaviour. Each
 * field starts at its initializer value, and that value remains when a key is absent, because Gson
 * builds the object through the no-argument constructor. Within this class the private fields are
 * read only by equals, hashCode and toString. Those three methods cover the same twenty-two fields
 * in the same order, so a new field has to be added to all of them.
 */
package com.synevik.library.repository.models.remote.application

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.remote.application.prechat.NPreChatSettings

internal class AppAttributes {
    @SerializedName("allow_file_attachment") val allowFileAttachment = false
    @SerializedName("api_code") private val apiCode = ""
    @SerializedName("api_instruction") private val apiInstruction = ""
    @SerializedName("api_instruction_subject") private val apiInstructionSubject = ""
    @SerializedName("display_name") val displayName = ""
    @SerializedName("gcm_api_key") private val gcmApiKey = ""
    /**
     * Read by NApplicationResponse.getChatViewType: 1 means chat only, 2 means knowledge base
     * only, and any other value defers to showDefault.
     */
    @SerializedName("tabs_option") val tabsOption = 1
    /**
     * Consulted only when tabsOption is neither 1 nor 2. There, 2 selects KB_FIRST and any other
     * value selects CHAT_FIRST.
     */
    @SerializedName("show_default") val showDefault = 1
    @SerializedName("icon") private val icon: String? = null
    @SerializedName("is_active") private val isActive = false
    @SerializedName("name") private val name = ""
    @SerializedName("platform") private val platform = ""
    @SerializedName("secret") private val secret = ""
    @SerializedName("sound_disabled") private val soundDisabled = false
    /**
     * The JSON key white_label lands in brandingDisabled, and
     * NApplicationResponse.isBrandingEnabled returns its negation.
     */
    @SerializedName("white_label") val brandingDisabled = false
    @SerializedName("gdpr_acceptance") val gdprAcceptance = false
    @SerializedName("gdpr_acceptance_offline") val gdprAcceptanceOffline = false
    @SerializedName("gdpr_policy_link") val gdprPolicyLink: String? = null
    /**
     * Stored as a disabled flag; NApplicationResponse.isEndChatEnabled inverts it.
     */
    @SerializedName("disable_end_chat_option") val isEndChatDisabled = false
    @SerializedName("waiting_message") val isWaitingMessageEnabled = false
    /**
     * Keyed by "online" or "offline". NApplicationResponse.getPreChatSettings picks the entry that
     * matches whether the team is online.
     */
    @SerializedName("chat_customer_profile") val preChatData: Map<String, NPreChatSettings>? = null
    @SerializedName("chats_creation_threshold") val chatsCreationThreshold: NChatCreationThreshold? = null

    /**
     * Compares every field by value, the private ones included. preChatData relies on Map
     * equality, and chatsCreationThreshold relies on NChatCreationThreshold.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppAttributes) return false

        if (allowFileAttachment != other.allowFileAttachment) return false
        if (apiCode != other.apiCode) return false
        if (apiInstruction != other.apiInstruction) return false
        if (apiInstructionSubject != other.apiInstructionSubject) return false
        if (displayName != other.displayName) return false
        if (gcmApiKey != other.gcmApiKey) return false
        if (tabsOption != other.tabsOption) return false
        if (showDefault != other.showDefault) return false
        if (icon != other.icon) return false
        if (isActive != other.isActive) return false
        if (name != other.name) return false
        if (platform != other.platform) return false
        if (secret != other.secret) return false
        if (soundDisabled != other.soundDisabled) return false
        if (brandingDisabled != other.brandingDisabled) return false
        if (gdprAcceptance != other.gdprAcceptance) return false
        if (gdprAcceptanceOffline != other.gdprAcceptanceOffline) return false
        if (gdprPolicyLink != other.gdprPolicyLink) return false
        if (isEndChatDisabled != other.isEndChatDisabled) return false
        if (isWaitingMessageEnabled != other.isWaitingMessageEnabled) return false
        if (preChatData != other.preChatData) return false
        if (chatsCreationThreshold != other.chatsCreationThreshold) return false

        return true
    }

    /**
     * Folds each field in as 31 * result + hash, in the order equals checks them. A null nullable
     * field contributes 0, and the Int fields are added directly. Int overflow simply wraps, which
     * is acceptable for a hash.
     */
    override fun hashCode(): Int {
        var result = allowFileAttachment.hashCode()
        result = 31 * result + apiCode.hashCode()
        result = 31 * result + apiInstruction.hashCode()
        result = 31 * result + apiInstructionSubject.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + gcmApiKey.hashCode()
        result = 31 * result + tabsOption
        result = 31 * result + showDefault
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + isActive.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + secret.hashCode()
        result = 31 * result + soundDisabled.hashCode()
        result = 31 * result + brandingDisabled.hashCode()
        result = 31 * result + gdprAcceptance.hashCode()
        result = 31 * result + gdprAcceptanceOffline.hashCode()
        result = 31 * result + (gdprPolicyLink?.hashCode() ?: 0)
        result = 31 * result + isEndChatDisabled.hashCode()
        result = 31 * result + isWaitingMessageEnabled.hashCode()
        result = 31 * result + (preChatData?.hashCode() ?: 0)
        result = 31 * result + (chatsCreationThreshold?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all twenty-two fields with their current values, the private ones included.
     */
    override fun toString(): String {
        return "AppAttributes(allowFileAttachment=$allowFileAttachment, apiCode=$apiCode, apiInstruction=$apiInstruction, apiInstructionSubject=$apiInstructionSubject, displayName=$displayName, gcmApiKey=$gcmApiKey, tabsOption=$tabsOption, showDefault=$showDefault, icon=$icon, isActive=$isActive, name=$name, platform=$platform, secret=$secret, soundDisabled=$soundDisabled, brandingDisabled=$brandingDisabled, gdprAcceptance=$gdprAcceptance, gdprAcceptanceOffline=$gdprAcceptanceOffline, gdprPolicyLink=$gdprPolicyLink, isEndChatDisabled=$isEndChatDisabled, isWaitingMessageEnabled=$isWaitingMessageEnabled, preChatData=$preChatData, chatsCreationThreshold=$chatsCreationThreshold)"
    }
}
