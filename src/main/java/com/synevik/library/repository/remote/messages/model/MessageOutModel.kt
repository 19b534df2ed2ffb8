/*
 * Holds a chat message with its content parts, attached files, department and an optional bot
 * answer that nests down to a reply option. MessageOutModel.Builder collects values through
 * chainable setters. Its build() creates a placeholder instance and then copies every builder
 * value over it, deriving time from timeMilliseconds and generating a random cid when none was
 * set. File.Builder.build returns null for a file with no data, and addFiles drops nulls, so its
 * results can be passed straight in. attachmentUris gathers image and file URIs for the finished
 * message.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.formatTimestamp
import com.synevik.library.utils.uri.SUri

import java.util.UUID

internal data class MessageOutModel(
    var emailSubject: String?,
    var contentParts: List<MessagePart>,
    var type: String,
    var from: String,
    var time: String,
    var files: List<File>?,
    var department: Department?,
    var article: KbOutModel?,
    var botAnswer: BotAnswer?,
    var timeMilliseconds: Long,
    var agentId: Int,
    var chatId: Int,
    var id: Int,
    var isBroadcastChat: Boolean,
    val isPrivate: Boolean,
    var cid: String,
    var customerId: Int?,
    var error: String? = null
) {
    /**
     * Safe calls make any null link (botAnswer, variables, reply or option) yield false, so true
     * means a reply option string is present.
     */
    fun hasBotReply() : Boolean {
        return botAnswer?.variables?.reply?.option != null
    }

    // URIs of image content parts followed by URIs of attached files
    internal val attachmentUris: List<SUri>
        get() {
            // Only MessagePart.Image parts count, and images whose uri is null are dropped,
            // keeping content order.
            val fromContent: List<SUri> = contentParts
                .filterIsInstance<MessagePart.Image>()
                .mapNotNull { part -> part.uri }
            // A null files list gives no entries. For example, two image parts (one without uri)
            // and files = null yield a single URI.
            val fromFiles: List<SUri> = files
                ?.mapNotNull { part -> part.uri }
                .orEmpty()
            return fromContent + fromFiles
        }


    /**
     * uri is declared in the body, so the data-class equals, hashCode, toString and copy ignore
     * it, and copy() returns a File with uri null.
     */
    internal data class File(
        @SerializedName("cdn_name") val cdnName: String? = null,
        @SerializedName("extension") val extension: String? = null,
        @SerializedName("original_filename") val originalName: String? = null,
        @SerializedName("size") val size: Long? = null,
        @SerializedName("resource_type") val resourceType: String? = null
    ) {
        var uri: SUri? = null

        class Builder {
            var cdnName: String? = null
            var extension: String? = null
            var originalName: String? = null
            var size: Long? = null
            var resourceType: String? = null
            var uri: SUri? = null

            fun setCdnName(cdnName: String?) = apply { this.cdnName = cdnName }
            fun setExtension(extension: String?) = apply { this.extension = extension }
            fun setOriginalName(originalName: String?) = apply { this.originalName = originalName }
            fun setSize(size: Long?) = apply { this.size = size }
            fun setResourceType(resourceType: String?) = apply { this.resourceType = resourceType }
            fun setUri(uri: SUri?) = apply { this.uri = uri }

            /**
             * The file counts as empty when all five serialized fields are null, even if uri is
             * set; for example, setUri(x) alone builds null.
             */
            fun build() : File? {
                return if (cdnName == null && extension == null && originalName == null && size == null && resourceType == null)
                    null
                else
                    File(
                        cdnName = cdnName,
                        extension = extension,
                        originalName = originalName,
                        size = size,
                        resourceType = resourceType
                    ).apply {
                        // Inside apply, a bare uri would mean the new File's own property, so the
                        // builder's value needs this@Builder.
                        this.uri = this@Builder.uri
                    }
            }
        }

        internal companion object
    }

    /**
     * Both fields are private, so outside code reaches them only through serialization and the
     * data-class equals, hashCode and toString.
     */
    internal data class Department(
        @SerializedName("id") private val id: Int,
        @SerializedName("type") private val type: String
    )

    internal data class BotAnswer(
        @SerializedName("query")
        var query: String? = null,
        @SerializedName("variables")
        var variables: Variables? = null,
        @SerializedName("isAiAnswer")
        var isAiAnswer: Boolean = false
    ) {
        internal data class Variables(
            @SerializedName("reply")
            var reply: Reply? = null
        ) {
            internal data class Reply(
                @SerializedName("option")
                var option: String? = null,
                @SerializedName("value")
                var value: String? = null,
                @SerializedName("replyId")
                var replyId: String? = null,
                @SerializedName("workflowId")
                var workflowId: String? = null
            )
        }

        /**
         * The answer, variables and reply instances are created separately, and nothing here links
         * reply into variables or variables into answer.
         */
        internal class Builder {
            val answer = BotAnswer()
            val variables = Variables()
            val reply = Variables.Reply()
            var aiAnswer: Boolean = false

            /**
             * Every call returns the same answer instance, so changing its fields later shows in
             * all earlier results.
             */
            fun build(): BotAnswer = answer
        }

        internal companion object
    }

    /**
     * Unset values fall back to type "message", from "agent", and -1 for agentId and chatId.
     */
    internal class Builder {
        var emailSubject: String? = null
        var contentParts: ArrayList<MessagePart> = arrayListOf()
        var type: String = "message"
        var from: String = "agent"
        var timeMilliseconds: Long = 0
        var files: List<File>? = null
        var department: Department? = null
        var botAnswer: BotAnswer? = null
        var agentId: Int = -1
        var chatId: Int = -1
        var id: Int? = null
        var cid: String? = null
        var isBroadcastChat: Boolean = false
        var customerId: Int? = null

        fun setEmailSubject(emailSubject: String?) = apply { this.emailSubject = emailSubject }
        /**
         * Writes the same field as setEmailSubject, so whichever of the two runs last wins.
         */
        fun setSubject(subject: String?) = apply { this.emailSubject = subject }
        fun setType(type: String) = apply { this.type = type }
        fun setFrom(from: String) = apply { this.from = from }
        fun setTimeMilliseconds(timeMilliseconds: Long) = apply { this.timeMilliseconds = timeMilliseconds }
        /**
         * Appends rather than replaces and skips nulls: with files null, addFiles(a, null, b)
         * gives [a, b], then addFiles(c) gives [a, b, c]. Calling it with no arguments turns null
         * into an empty list.
         */
        fun addFiles(vararg files: File?) = apply { this.files = this.files.orEmpty() + files.filterNotNull() }
        fun setDepartment(department: Department?) = apply { this.department = department }
        fun setBotAnswer(botAnswer: BotAnswer?) = apply { this.botAnswer = botAnswer }
        /**
         * A null id maps to -1, the same value as when the setter is never called.
         */
        fun setAgentId(agentId: Int?) = apply { this.agentId = agentId ?: -1 }
        fun setChatId(chatId: Int?) = apply { this.chatId = chatId ?: -1 }
        fun setId(id: Int?) = apply { this.id = id }
        fun setCid(cid: String?) = apply { this.cid = cid }
        fun setIsBroadcastChat(isBroadcastChat: Boolean) = apply { this.isBroadcastChat = isBroadcastChat }
        fun setCustomerId(customerId: Int?) = apply { this.customerId = customerId }

        fun build(): MessageOutModel {
            // Inside the apply block below, a bare id resolves to the new model's own id, so the
            // builder's value is captured first.
            val localId = id
            return MessageOutModel(
                emailSubject = null,
                contentParts = emptyList(),
                type = "",
                from = "agent",
                time = "",
                files = null,
                department = null,
                article = null,
                botAnswer = null,
                timeMilliseconds = 0L,
                agentId = -1,
                chatId = -1,
                id = -1,
                isBroadcastChat = false,
                isPrivate = false,
                cid = UUID.randomUUID().toString(),
                customerId = null
            ).apply {
                // A missing id becomes -1.
                this.id = localId ?: -1
                // Without a cid from the builder, each built message gets a fresh random UUID
                // string.
                this.cid = this@Builder.cid ?: UUID.randomUUID().toString()
                this.chatId = this@Builder.chatId
                this.timeMilliseconds = this@Builder.timeMilliseconds
                this.agentId = this@Builder.agentId
                this.customerId = this@Builder.customerId
                this.isBroadcastChat = this@Builder.isBroadcastChat
                this.department = this@Builder.department
                this.emailSubject = this@Builder.emailSubject
                this.type = this@Builder.type
                this.from = this@Builder.from
                // time is always derived from timeMilliseconds, so an unset value of 0 is
                // formatted as a timestamp too.
                this.time = this@Builder.timeMilliseconds.formatTimestamp()
                this.article = null
                this.files = this@Builder.files
                this.botAnswer = this@Builder.botAnswer
                // Assigns the builder's own ArrayList, so later edits to the builder's
                // contentParts also reach this model.
                this.contentParts = this@Builder.contentParts
            }
        }
    }

    internal companion object
}
