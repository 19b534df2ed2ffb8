/*
 * Holds one chat message for the UI as a mutable data class; the defaults are -1 ids, an empty cid
 * and text, the creation time as timestamp, and position SINGLE. The author side lives in from,
 * and isFromAgent, isOutgoing and isBot are read from from and botParameters rather than stored.
 * mergeWith takes every field of the other copy but keeps this copy's cid when the other's is
 * blank, and always keeps this copy's showDate and position: with this.cid "c1", other.cid ""
 * gives "c1", while other.cid "c2" gives "c2". Nested types carry attachments, articles,
 * locations, answer options, broadcast data, system (tech) details and bot prompts.
 */
package com.synevik.library.ui.models.messages

import android.os.Parcelable
import com.synevik.library.utils.uri.SUri
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.concurrent.TimeUnit

/** One message of a chat as the chat screen shows it. */
data class MessageModel(
    var id: Int = -1,
    var cid: String = "",
    var chatId: Int = -1,
    var timestamp: Long = System.currentTimeMillis(),
    var authorId: Int = -1,
    var authorType: String? = null,
    var agent: Int? = null,
    var from: From = From.CUSTOMER,
    var type: MessageTypes = MessageTypes.NONE,
    var text: String = "",
    var subject: String? = null,
    var parts: ArrayList<MessagePart> = arrayListOf(),
    var botParameters: BotParameters? = null,
    var option: AnswerVariant? = null,
    var tech: Tech? = null,
    var action: String? = null,
    var broadcast: Broadcast? = null,
    var isPrivate: Boolean = false,
    var isFlagged: Boolean = false,
    var isLocal: Boolean = false,
    var isUploading: Boolean = false,
    var progress: Int = 0,
    var isDelivered: Boolean = true,
    var isRead: Boolean = false,
    var isEdited: Boolean = false,
    var isEmail: Boolean = false,
    var needsCompleteAnimation: Boolean = false,
    var showDate: Boolean = false,
    var position: HCPosition = HCPosition.SINGLE,
    var isInternal: Boolean = false,
    var isBotMessage: Boolean = false,
    var isNotified: Boolean = false,
    var isVisible: Boolean = true,
    var isUnsent: Boolean = false,
    var hasBotAnswer: Boolean = false,
    var video: String? = null,
    var date: Date? = null,
    var time: String? = null,
    var replyTo: String? = null,
    /** What can be done with the message, as [AbstractMessageMapper] flags. */
    var permissions: Int = 0,
    /** How the message stands (private, from this device, read, delivered...), as flags. */
    var statusFlags: Int = 0,
) {

    /** The id this device gave the message, its [cid]: the same on its pending copy and on the copy the server sends back. */
    val localId: String
        get() = cid

    /**
     * True only for AGENT; a TECH message is neither from the agent nor outgoing.
     */
    val isFromAgent: Boolean
        get() = from == From.AGENT

    /**
     * CUSTOMER messages count as outgoing; AGENT and TECH do not.
     */
    fun isOutgoing(): Boolean = from == From.CUSTOMER

    /**
     * Any BotParameters object marks a bot message, even one with all fields at their defaults.
     */
    fun isBot(): Boolean = botParameters != null

    /** The newer copy of the same message, keeping what only this device knows. */
    fun mergeWith(other: MessageModel): MessageModel = other.copy(
        cid = other.cid.ifBlank { cid },
        showDate = showDate,
        position = position
    )

    /**
     * value holds the lower-case text form of each side, which fromValue matches against.
     */
    enum class From(val value: String) {
        CUSTOMER("customer"),
        AGENT("agent"),
        TECH("tech");

        companion object {
            /**
             * Matches value ignoring case and falls back to TECH: "Agent" gives AGENT, while null
             * or "system" gives TECH.
             */
            @JvmStatic
            fun fromValue(value: String?): From =
                entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: TECH
        }
    }

    /**
     * A file attachment; Parcelable so it can be handed on in a Bundle or Intent, with uri for a
     * local file.
     */
    @Parcelize
    data class File(
        var id: Int = -1,
        var name: String? = null,
        var originalName: String? = null,
        var cdnName: String? = null,
        var extension: String? = null,
        var size: String? = null,
        var url: String? = null,
        var link: String? = null,
        var resourceType: String? = null,
        var uri: SUri? = null,
    ) : Parcelable

    /**
     * A knowledge-base article linked from a message; id is -1 when unset.
     */
    @Parcelize
    data class Article(
        var title: String? = null,
        var id: Int = -1,
        var url: String? = null,
        var lang: String? = null,
        var preview: String? = null,
    ) : Parcelable

    /**
     * A point on the map, in degrees, that a message carries.
     */
    @Parcelize
    data class Location(
        val latitude: Double,
        val longitude: Double,
    ) : Parcelable

    /**
     * A bot answer option; id, value and label may each be absent.
     */
    data class AnswerVariant(
        val id: String? = null,
        val value: String? = null,
        val label: String? = null,
    ) {
        /**
         * Prefers label over value: label null and value "yes" gives "yes"; both null gives null.
         */
        val text: String?
            get() = label ?: value
    }

    /**
     * Broadcast data of a message; both id and type may be null.
     */
    data class Broadcast(
        val id: Int? = null,
        val type: Type? = null,
    ) {
        /**
         * The broadcast kinds that link and video callbacks receive with a click.
         */
        enum class Type {
            VIDEO,
            STORY,
            TEXT
        }
    }

    /**
     * Details of a system message (rating, assignment, snooze, status, error), set field by field
     * rather than in a constructor.
     */
    class Tech {
        var text: String? = null
        var agentName: String? = null
        var agentId: Int? = null
        var rating: Int? = null
        /**
         * Defaults to 3; ratingScale and maxScale both return this value.
         */
        var ratingType: Int = 3
        var isRatingInverted: Boolean = false
        var isCommentEnabled: Boolean = false
        var timeToClose: String = ""
        var status: Int? = null
        var departmentName: String? = null
        var departmentId: Int? = null
        var ticketCreatedBy: String? = null
        var ticketAssignedTo: Int? = null
        var from: String? = null
        var isAutomatic: Boolean? = null
        var isHuman: Boolean? = null
        var interval: Int? = null
        var timeUnit: TimeUnit? = null
        var snoozedUntil: Long? = null
        var snoozeInterval: String? = null
        var error: String? = null

        /**
         * Reads ratingType on each access, so it follows any later change to ratingType.
         */
        val ratingScale: Int
            get() = ratingType

        /**
         * Returns the same value as ratingScale.
         */
        val maxScale: Int
            get() = ratingType
    }

    /**
     * A bot prompt attached to a message: the options offered, the answers given, the kind of
     * input field and the ids of the bot step.
     */
    data class BotParameters(
        var botType: String? = null,
        var fieldType: FieldType = FieldType.NONE,
        var options: List<AnswerVariant>? = null,
        var answers: List<AnswerVariant>? = null,
        var placeholder: String? = null,
        var defaultText: String? = null,
        var workflowId: String? = null,
        var externalId: String? = null,
        var inputActionId: String? = null,
        var nodeId: String? = null,
        var replyId: String? = null,
        var query: String? = null,
        var isFinished: Boolean = false,
        /** The customer field the bot collects the answer into ("customer.email", "customer.phone", ...). */
        var fieldKey: String? = null,
    ) {
        /** The bot waits for the customer: a choice or typed value is asked for. */
        fun isAnswerRequired(): Boolean = !options.isNullOrEmpty() || fieldType != FieldType.NONE

        /**
         * NONE means no typed value is asked for; isAnswerRequired then depends on options alone.
         */
        enum class FieldType {
            NONE,
            STRING,
            INT,
            FLOAT,
            DATE,
            URL,
            BOOLEAN,
            AI_COMMUNICATION,
            COLLECTION,
            BLOCK_INPUT,
            EMAIL
        }
    }
}
