/*
 * Models one chat message that Gson fills from JSON, plus a few flags that callers can change
 * afterward. The predicates read from, type and broadcast to classify the message. The
 * agent-broadcast checks build on isAgentBroadcast and then test sendingType and the broadcast's
 * type.
 */
package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.time.TimeData

/**
 * All four parameters have defaults, so Kotlin also generates a no-arg constructor. The parameters
 * seed cid, createdAt, from and agent, and every other field keeps its initializer until it is
 * set.
 */
internal open class NMessage(
    cid: String? = null,
    createdAt: TimeData = TimeData(),
    from: String = "",
    agent: Int? = null
) {

    @SerializedName("id")
    val id: Int = -1

    @SerializedName("broadcastId")
    private val broadcastId: Int? = null

    @SerializedName("cid")
    var cid: String? = cid

    @SerializedName("subject")
    val subject: String? = null

    @SerializedName("agent")
    val agent: Int? = agent

    /**
     * Outside this class the flag can only be cleared, through markAsUnread.
     */
    @SerializedName("read")
    var isRead = false
        private set

    @SerializedName("createdAt")
    var createdAt: TimeData = createdAt

    @SerializedName("updatedAt")
    private val updatedAt: TimeData? = null

    @SerializedName("notifyByEmail")
    private val notifyByEmail = false

    @SerializedName("edited")
    val isEdited = false

    @SerializedName("customerNotified")
    private val customerNotified = false

    @SerializedName("isResendIfUnseenDisabled")
    private val isResendIfUnseenDisabled: String? = null

    @SerializedName("chat")
    var chat: Int = -1

    // Blank text is reported as null
    @SerializedName("text")
    var text: String? = null
        get() = if (field.isNullOrBlank()) null else field

    /**
     * Follows the same blank rule as text: a stored "  " reads back as null, though the field
     * itself keeps the raw string.
     */
    @SerializedName("markdownText")
    var markdownText: String? = null
        get() = if (field.isNullOrBlank()) null else field

    @SerializedName("optionSelectionReply")
    var botReply: NBotReply? = null
        private set

    @SerializedName("broadcastChat")
    val broadcastChat: Int? = -1

    @SerializedName("externalId")
    val externalId: String? = null

    @SerializedName("accessibleByCustomers")
    val accessibleByCustomers: Boolean? = null

    /**
     * In the code shown, only markAsOptionSelectionReply changes this value, and the type checks
     * compare it with exact lowercase strings.
     */
    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("unreadMessagesCount")
    private val unreadMessagesCount = 0

    @SerializedName("from")
    var from = from
        private set

    @SerializedName("parameters")
    var parameters: NChatBotParameters? = null

    @SerializedName("content")
    val content: List<NContentItem>? = null

    var attachment: NMessageAttachment? = null

    var attachments: List<NFile>? = null

    @SerializedName("isBot")
    val isBot: Boolean? = null

    @SerializedName("articleTitle")
    val articleTitle: String? = null

    @SerializedName("articleId")
    val articleId: Int? = null

    @SerializedName("articlePreview")
    val articlePreview: String? = null


    @SerializedName("broadcast")
    var broadcast: NBroadcast? = null

    var techData: NTechData? = null

    fun isEmailType(): Boolean = type == "email"
    fun isTechType(): Boolean = type == "tech"

    fun markAsOptionSelectionReply() {
        this.type = "optionSelectionReply"
    }

    fun isFromAgent(): Boolean = from == "agent"

    fun isContentEmpty(): Boolean = content.isNullOrEmpty()

    /**
     * True only when all three conditions hold: from is "agent", type is exactly "message", and
     * the private customerNotified flag is set.
     */
    fun isCustomerNotifiedMessage(): Boolean {
        return isFromAgent() && this.type == "message" && customerNotified
    }

    fun markAsFromCustomer() {
        from = "customer"
    }

    fun markAsUnread() {
        isRead = false
    }

    fun isBroadcastKindOne(): Boolean {
        // Copied into a local so the null check can smart-cast, because the var property itself
        // cannot be smart-cast.
        val broadcast = this.broadcast
        return broadcast != null && broadcast.type == 1
    }

    /**
     * A null broadcast gives null here, which is not equal to 3, so the method returns false.
     */
    fun isBroadcastKindThree() = broadcast?.type == 3

    fun isAgentBroadcast(): Boolean {
        return isFromAgent() && broadcast?.id != null
    }

    fun isAgentBroadcastKindOne(): Boolean {
        // Needs sendingType 1 and, through isBroadcastKindOne, broadcast type 1. For example,
        // sendingType 1 with type 2 returns false.
        return isAgentBroadcast() && broadcast?.sendingType == 1 && isBroadcastKindOne()
    }

    fun isAgentBroadcastKindTwo(): Boolean {
        return isAgentBroadcast() && broadcast?.sendingType == 2
    }

    /**
     * Both sendingType and the broadcast type must be 2.
     */
    fun isAgentBroadcastKindTwoReply(): Boolean {
        return isAgentBroadcastKindTwo() && broadcast?.type == 2
    }
}
