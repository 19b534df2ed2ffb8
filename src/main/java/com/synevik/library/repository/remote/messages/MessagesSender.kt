/*
 * Builds outgoing chat messages, keeps them in a cache and sends each one in its own coroutine,
 * keyed by its cid. The public entry points turn text (split by the config) or a file into
 * MessageOutModel instances through createMessageOutModel, then pass them to
 * addMessageToSendStack. That method caches the message, unless it carries a bot reply, and
 * launches the send. sendMessageWhileNotLoggedIn and sendDelayed only cache; a later send(chatId,
 * cid, …) or sendMessageFromStack pops a cached message and dispatches it. All send coroutines
 * share one SupervisorJob, so clear() cancels them together, and retrySend supplies capped
 * exponential backoff.
 */
package com.synevik.library.repository.remote.messages

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.BotCommunicationException
import com.synevik.library.utils.extensions.FileSizeException
import com.synevik.library.utils.extensions.OpenFileException
import com.synevik.library.utils.extensions.TestErrorException
import com.synevik.library.utils.extensions.isFatalError
import com.synevik.library.utils.extensions.parseRequestError
import com.synevik.library.utils.extensions.unwrapException
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal class MessagesSender(
    private val context: Context,
    internal val sendMessageChain: SendMessageChain,
    internal val cache: MessageSenderCache,
    internal val logger: HcLogger
) : CoroutineScope, LifecycleOwner {

    /**
     * This is fixed to "customer", so every built model gets from = "customer", and setAgentId
     * always receives null, whatever agentId a caller passes.
     */
    private val senderType: String? = "customer"

    private val config = MessageSenderConfig()

    /**
     * Maps a message cid to its running send coroutine, in insertion order; a second launch for
     * the same cid replaces the stored entry.
     */
    internal val sendJobs = LinkedHashMap<String, Job>()

    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * The owner is moved to STARTED at construction and never moved further here, so observers
     * bound to this lifecycle stay active for the object's lifetime.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * The first argument is the replay count, so a collector that subscribes late still receives
     * up to the 7 most recent SendEvents.
     */
    internal val eventsFlowImpl = MutableSharedFlow<SendEvent>(7)
    private val events = eventsFlowImpl.asSharedFlow()

    fun getEvents() = events

    internal var sendJob: Job? = null

    /**
     * Because this is a SupervisorJob, one failing send coroutine does not cancel its siblings or
     * the scope.
     */
    private val scopeJob = SupervisorJob()

    // A single SupervisorJob is shared by all send coroutines
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scopeJob
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * cancelChildren leaves scopeJob active, so sends launched after clear() still run; the cache
     * is emptied before the in-flight coroutines are cancelled.
     */
    suspend fun clear() {
        sendJob = null
        cache.clearMessages()
        scopeJob.cancelChildren()
    }

    sealed class SendEvent {
        class ChatCreated(
            val chatId: Int,
            val chatData: NChatData,
            val messages: List<MessageModel>
        ) : SendEvent() {
            override fun toString(): String {
                return "ChatCreated(chatId=$chatId, chatData=$chatData)"
            }
        }

        class MessagesSent(
            val chatId: Int,
            val messages: List<MessageModel>
        ) : SendEvent() {
            /**
             * Wraps a single message into a one-element list.
             */
            constructor(chatId: Int, message: MessageModel) : this(chatId, listOf(message))
            override fun toString(): String {
                return "MessagesSent(chatId=$chatId, message=$messages)"
            }
        }

        class TempMessageDataCreated(val chatId: Int, val messages: List<MessageModel>) :
            SendEvent() {
            override fun toString(): String {
                return "TempMessageDataCreated(chatId=$chatId, messages=$messages)"
            }
        }

        class MessageError(
            val chatId: Int,
            val messageCid: String,
            val exception: Throwable
        ) : SendEvent() {
            override fun toString(): String {
                return "MessageError(chatId=$chatId, exception=$exception)"
            }
        }
    }

    /**
     * Re-dispatches a message previously cached under cid. An unknown cid logs a warning and sends
     * nothing.
     */
    suspend fun send(
        chatId: Int,
        cid: String,
        departmentId: Int?,
        isOrganizationOnline: Boolean
    ) {
        logger.debug(
            "HCMessagesSender",
            "Try to send message with cid: $cid, chatId: $chatId, departmentId: $departmentId, isOrganizationOnline: ${isOrganizationOnline}, customerId: null, senderId: null"
        )
        val messageToSend = cache.popMessage(cid)
        if (messageToSend == null) {
            logger.warn("HCMessagesSender", "No message found with cid: $cid")
            return
        }

        // createMessageOutModel is used here only to derive the department: departmentId 5 with
        // isOrganizationOnline true gives Department(5, "online"), while a null departmentId
        // yields null and clears any department the cached message had. The new cid and timestamp
        // of this model are discarded.
        val newTimestamp = System.currentTimeMillis()
        // The cached message is re-sent as a copy, with the created model's department
        val created = createMessageOutModel(
            chatId = chatId,
            agentId = null,
            departmentId = departmentId,
            isOrganizationOnline = isOrganizationOnline,
            customerId = null,
            time = newTimestamp
        )
        val updatedMessage = messageToSend.copy(
            emailSubject = messageToSend.emailSubject,
            department = created.department,
            chatId = chatId,
            agentId = -1,
            error = null
        )

        // This saves the updated copy back into the cache, unless it has a bot reply, and launches
        // its send.
        addMessageToSendStack(updatedMessage)
    }

    suspend fun send(
        chatId: Int?,
        text: String?,
        emailSubject: String? = null,
        departmentId: Int? = null,
        isOrganizationOnline: Boolean = false,
        isBroadcastChat: Boolean = false
    ) {
        // Only a null text is dropped; an empty string still goes through splitText.
        if (text == null) {
            return
        }

        val time = System.currentTimeMillis()
        // Parts share one base time and are offset by 10 ms each (T, T+10, T+20…), so their
        // timestamps keep the split order. No cid is passed, so each part gets its own random
        // UUID.
        val messages = config.splitText(text)
            .mapIndexed { index, text ->
                createMessageOutModel(
                    chatId = chatId,
                    departmentId = departmentId,
                    isOrganizationOnline = isOrganizationOnline,
                    text = text,
                    time = time + index * 10,
                    emailSubject = emailSubject,
                    file = null,
                    isBroadcastChat = isBroadcastChat
                )
            }
        // Each part gets its own coroutine, so the sends are not serialized by this loop.
        messages.forEach { addMessageToSendStack(it) }
    }

    /** Sends [text] split into messages; a private note when [isPrivate]. */
    suspend fun sendTextMessages(
        chatId: Int?,
        text: String?,
        emailSubject: String? = null,
        agentId: Int? = null,
        isPrivate: Boolean = false,
        isBroadcast: Boolean = false
    ) {
        if (text == null) {
            return
        }

        val time = System.currentTimeMillis()
        // The "private" type is set after build(), so it overrides the "message" or "email" type
        // that createMessageOutModel chose. No department is passed, so the department is null.
        config.splitText(text)
            .mapIndexed { index, part ->
                createMessageOutModel(
                    chatId = chatId,
                    agentId = agentId,
                    text = part,
                    time = time + index * 10,
                    emailSubject = emailSubject,
                    isBroadcastChat = isBroadcast
                ).apply { if (isPrivate) type = "private" }
            }
            .forEach { addMessageToSendStack(it) }
    }

    /**
     * Delegates without an email subject and with isBroadcast false.
     */
    suspend fun sendMessage(chatId: Int?, text: String?, agentId: Int?, isPrivate: Boolean) {
        sendTextMessages(chatId, text, null, agentId, isPrivate)
    }

    /** Keeps the message under [cid] until the customer is logged in; [send] with that cid sends it then. */
    suspend fun sendMessageWhileNotLoggedIn(cid: String, text: String?, emailSubject: String?, file: SUri?) {
        // chatId is null and nothing is launched; the message waits in the cache until something
        // pops it.
        cache.saveMessage(
            createMessageOutModel(
                chatId = null,
                cid = cid,
                text = text,
                emailSubject = emailSubject,
                file = file
            )
        )
    }

    suspend fun addMessageToSendStack(message: MessageOutModel) {
        // Bot-reply messages skip the cache, so they exist only in their launched coroutine and
        // cannot be popped later by cid.
        if (!message.hasBotReply()) {
            cache.saveMessage(message)
        }
        sendDataAsync(message)
    }

    suspend fun sendDelayed(
        cid: String?,
        text: String?,
        emailSubject: String?,
        file: SUri?
    ) {
        // A negative id is dropped by createMessageOutModel's chatId filter, so the cached models
        // carry a null chatId.
        val chatId = -2
        val time = System.currentTimeMillis()

        // Text parts and the optional file become separate cached messages. When cid is non-null,
        // they all share it; when cid is null, each gets its own UUID. Nothing is sent here.
        text?.let {
            config.splitText(it)
                .mapIndexed { index, text ->
                    createMessageOutModel(
                        chatId = chatId,
                        cid = cid,
                        text = text,
                        time = time + index * 10,
                        emailSubject = emailSubject
                    )
                }
                .forEach { cache.saveMessage(it) }
        }
        file
            ?.let {
                // The file message uses the base time T, the same as the first text part.
                createMessageOutModel(
                    chatId = chatId,
                    cid = cid,
                    time = time,
                    emailSubject = emailSubject,
                    file = file
                )
            }
            ?.let {
                cache.saveMessage(it)
            }
    }

    /**
     * A null from popAnyLastMessage, passed on by sendMessageFromStack, ends here with only a
     * warning.
     */
    private fun sendDataAsync(message: MessageOutModel?) {
        val messageCid = message?.cid

        if (message == null || messageCid == null) {
            logger.warn("HCMessagesSender", "Message is null, cannot send")
            return
        }

        // The closure receives this sender and the message; its Job is what sendJobs tracks under
        // the cid.
        sendJobs[messageCid] = launch(block = MessagesSenderSendDataAsyncClosure(this, message))
    }

    internal suspend fun sendMessageFromStack() {
        // Takes one message out of the cache and dispatches it.
        val nextMessage = cache.popAnyLastMessage()
        sendDataAsync( nextMessage)
    }

    // Retries with a delay starting at 100 ms, multiplied by factor and capped at maxDelay
    internal suspend fun retrySend(
        times: Int,
        maxDelay: Long,
        factor: Double,
        onError: suspend (Throwable) -> Unit,
        block: suspend () -> Unit
    ) {
        // Example with times = 4, factor = 2.0 and maxDelay = 500: four failures wait 100, 200,
        // 400, then 500 ms (800 capped), and then onError runs. A delay follows even the last
        // attempt, and the first delay is 100 ms even when maxDelay is smaller.
        var currentDelay = 100L
        var lastError: Throwable? = null
        repeat(times) {
            try {
                // A successful block returns straight out of retrySend, skipping onError.
                return block()
            } catch (e: Throwable) {
                // The unwrapped exception is used both for the retry decision and for what onError
                // receives.
                val exception = e.unwrapException()
                lastError = exception
                // A non-retryable error reports once and stops immediately, without any delay.
                if (!exception.shouldRetry()) {
                    return onError(exception)
                }

                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong()

                if (currentDelay > maxDelay) {
                    currentDelay = maxDelay
                }
            }
        }
        // With times <= 0 the block never runs, lastError stays null, and the call returns without
        // invoking onError.
        lastError?.let { onError(it) }
    }

    companion object {
        /**
         * Retry is refused for fatal errors, file size or open errors, HTTP 400, 429 and any 5xx
         * status, bot communication and test errors, and a parsed request error with code "test".
         * Other failures, including an HTTP 401 or 404, are retried unless one of those checks
         * applies.
         */
        private fun Throwable.shouldRetry(): Boolean {
            return !isFatalError() && this !is FileSizeException && this !is OpenFileException &&
                    !(this is HttpException && (code() == 400 || code() in 500..599 || code() == 429)) &&
                    this !is BotCommunicationException &&
                    this !is TestErrorException &&
                    (this as? HttpException).parseRequestError()?.code != "test"
        }
    }

    /**
     * Returns true only when an active network exists and reports connected.
     */
    internal fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun createMessageOutModel(
        chatId: Int?,
        cid: String? = null,
        agentId: Int? = null,
        departmentId: Int? = null,
        isOrganizationOnline: Boolean = false,
        customerId: Int? = null,
        text: String? = null,
        time: Long = System.currentTimeMillis(),
        emailSubject: String? = null,
        file: SUri? = null,
        isBroadcastChat: Boolean = false,
        botParameters: MessageModel.BotParameters? = null,
        variant: MessageModel.AnswerVariant? = null,
        reply: String? = null
    ): MessageOutModel {
        // With no file, openFile is null and is passed as-is to addFiles.
        val openFile = file?.let {
            MessageOutModel.File.Builder()
                .setExtension(file.extension)
                .setOriginalName(file.name)
                .setSize(file.size)
                .setUri(file)
                .setResourceType(file.resourceType)
                .build()
        }

        // A bot answer is built only when botParameters are present and either a variant or a
        // reply is given; otherwise it is null.
        val botAnswer = botParameters?.let {
            val query = botParameters.query
            val isValidReply = variant != null || reply != null
            if (isValidReply) {
                // A non-null query takes precedence: the template is null and aiAnswer becomes
                // true. Otherwise a variant selects the option-selection mutation, and a plain
                // reply selects the data-collection mutation.
                val template = when {
                    query != null -> null
                    variant != null ->
                        "\n      \n      mutation(\$reply: WorkflowOptionSelectionReply!) {\n        optionSelectionReply(reply: \$reply){\n          state\n        }\n      }\n    "

                    else ->
                        "\n      \n      mutation(\$reply: WorkflowDataCollectionReply!) {\n        dataCollectionReply(reply: \$reply){\n          state\n        }\n      }\n    "
                }
                MessageOutModel.BotAnswer.Builder()
                    .apply {
                        answer.query = template
                        this.reply.workflowId = botParameters.workflowId
                        this.reply.value = reply
                        this.reply.option = variant?.value
                        this.reply.replyId = botParameters.replyId
                        this.aiAnswer = query != null
                        // The builder's variables object is attached to the answer and then filled
                        // with the reply, so the answer carries the workflow id, value, option and
                        // replyId set above.
                        answer.variables = this.variables
                        answer.variables?.reply = this.reply
                        answer.isAiAnswer = this.aiAnswer
                    }.build()
            } else {
                null
            }
        }

        // Example: chatId -2 becomes null, 0 stays 0; a non-null emailSubject makes the final type
        // "email", overriding the earlier setType("message"); a text adds exactly one Text part;
        // and a null cid becomes a random UUID.
        return MessageOutModel.Builder()
            .setCid(cid ?: UUID.randomUUID().toString())
            .setId(null)
            .setChatId(chatId.takeIf { it != null && it >= 0 })
            .setDepartment(
                departmentId?.let { id ->
                    MessageOutModel.Department(
                        id,
                        if (isOrganizationOnline) "online"
                        else "offline"
                    )
                }
            )
            .apply { text?.let { contentParts.add(MessagePart.Text(value = text)) } }
            .setTimeMilliseconds(time)
            .setFrom(senderType ?: "agent")
            .setIsBroadcastChat(isBroadcastChat)
            .addFiles(openFile)
            .setBotAnswer(botAnswer)
            .setType("message")
            .setCustomerId(customerId)
            .setSubject(emailSubject)
            .setType(
                when {
                    emailSubject != null -> "email"
                    else -> "message"
                }
            )
            .setAgentId(
                if (senderType == "agent") agentId
                else null
            )
            .build()
    }
}
