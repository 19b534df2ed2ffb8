/*
 * Keeps one Socket.IO connection for a customer. It registers the customer on the server,
 * subscribes to per-customer and per-organization channels, and hands each incoming payload to
 * SocketReceiveHelper, which pushes parsed SocketEvents into a shared flow. Connection and
 * subscription progress live in a StateFlow of HcSocketStatus, which subscribe and the two
 * subscription routines update as they go. serviceSocket, userId, domain and applicationId must be
 * set before subscribeToRealtimeEvents, or the matching group is skipped with a log entry.
 * tearDown detaches listeners, disconnects and resets the state so that the next subscription
 * starts from scratch.
 */
package com.synevik.library.repository.socket

import com.google.gson.Gson
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.socket.new_api.MessageSocketEdit
import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted
import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.repository.models.socket.new_api.SSettings
import com.synevik.library.repository.models.socket.new_api.SUnreadChatsCount
import com.synevik.library.repository.models.socket.new_api.SUnreadMessagesCount
import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.repository.remote.helpers.ReadMessagesHandler
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.ui.models.socket.HcSocketEvent
import com.synevik.library.ui.models.socket.HcSocketStatus
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.logger.HcLogger
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * Acts as a CoroutineScope so that synchronous socket callbacks can emit into the suspending
 * shared flow, and as the ReadMessagesHandler listener so that read notifications come back as
 * events.
 */
internal class SocketRepository(
    internal val gson: Gson,
    internal val customerRepository: CustomerRepository,
    internal val inMemoryRepository: InMemoryRepository,
    internal val settingsRepository: SettingsRepository,
    internal val secureRepository: SecureRepository,
    internal val domainRepository: DomainRepository,
    internal val logger: HcLogger
) : CoroutineScope, ReadMessagesHandler.Listener {

    /**
     * Everything published on socketEventsState: payload-free data objects for connection phases,
     * and classes that carry the parsed socket payload.
     */
    sealed class SocketEvent {

        data object Idle: SocketEvent()

        data object Connecting: SocketEvent()

        data object Connected: SocketEvent()

        data object Disconnected: SocketEvent()

        class GotNewChat(val new: NChatData): SocketEvent()

        class ChatChanged(val changed: SChatChanged): SocketEvent()

        class ChatDeleted(val deleted: NChatData): SocketEvent()

        class CustomerChanged(val userChangedData: SUserChanged): SocketEvent()

        class ChatsUnreadChanged(val unreadChatsCount: SUnreadChatsCount?): SocketEvent()

        class ChatMessagesUnreadChanged(val unreadMessagesCount: SUnreadMessagesCount?): SocketEvent()

        class MessageChanged(val messageEdit: MessageSocketEdit?): SocketEvent()

        class MessageDeleted(val deleted: MessagesSocketDeleted): SocketEvent()

        class NewMessage(val message: NMessage): SocketEvent()

        /**
         * Carries no payload; unlike the data objects above, it is a plain class, so two instances
         * are never equal.
         */
        class SettingsChanged: SocketEvent()

        class TypingMessage(val typingCustomer: NCustomer?): SocketEvent()

        /**
         * Raised by onMessagesRead rather than parsed directly from a socket payload.
         */
        class MessagesRead(val chatId: Int, val messagesIds: List<Int>): SocketEvent()

        class AgentOnline(val user: SUserChanged?): SocketEvent()

        class TeamOnline(val teamOnlineSettings: SSettings?): SocketEvent()

        class TeamEnabled(val settings: SSettings): SocketEvent()

    }

    /**
     * Assigned from outside; while it is null, emitOnline and the organization group do nothing,
     * and the customer group logs an error.
     */
    var serviceSocket: Socket? = null

    /**
     * Only reset to 0 by tearDown and printed as "init count" by logState.
     */
    var initializationInProgress: Int = 0

    /**
     * Names of events for which "subscribe" was already emitted, so a re-subscribe only swaps the
     * local listener; cleared by tearDown.
     */
    internal val subscribedEventSet = mutableSetOf<String>()

    /**
     * Starts at -1 and is checked with isValidId before any organization channel name is built
     * from it.
     */
    var applicationId: Int = -1

    var domain: String? = null

    /**
     * Refreshed from secureRepository on every emitOnline; logState prints only whether it is
     * blank.
     */
    var secret: String? = null

    var userId: Int = -1

    /**
     * Private writable state behind the read-only realtimeEventStatus exposed to callers.
     */
    internal val mutableRealtimeEventStatus = MutableStateFlow(HcSocketStatus())
    val realtimeEventStatus: StateFlow<HcSocketStatus> = mutableRealtimeEventStatus.asStateFlow()

    /**
     * Default configuration has no replay and no buffer, so an event emitted while nobody collects
     * is dropped, and emit suspends until every collector has taken it.
     */
    internal val mutableSocketEventsState = MutableSharedFlow<SocketEvent>()
    val socketEventsState: SharedFlow<SocketEvent> = mutableSocketEventsState.asSharedFlow()

    /**
     * Handed to the message-deleted receiver; its results come back through onMessagesRead.
     */
    internal val readMessagesHandler = ReadMessagesHandler(listener = this)

    /**
     * Built anew on each access, so every launch gets its own SupervisorJob on the IO dispatcher
     * and no shared parent job is kept.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    /**
     * Resets the connection state so that a later subscribeToRealtimeEvents starts over.
     */
    fun tearDown() {
        logger.debug(
            tag = "HCSocketRepository",
            msg = "Disconnected from events"
        )

        serviceSocket?.run {
            // off() removes every listener before disconnecting, so no receiver runs after
            // teardown.
            off()
            disconnect()
        }

        // Clearing the set makes the next subscribe send "subscribe" to the server again for each
        // event.
        subscribedEventSet.clear()
        serviceSocket = null
        initializationInProgress = 0
        // Restores the default status, dropping the event list and both subscribed flags.
        mutableRealtimeEventStatus.update { HcSocketStatus() }

        logState()
    }

    override fun onMessagesRead(chatId: Int, messagesIds: List<Int>) {
        emitEvent(SocketEvent.MessagesRead(chatId, messagesIds))
    }

    /**
     * Each event gets its own coroutine on the IO dispatcher, so two events emitted back to back
     * may reach collectors in either order.
     */
    internal fun emitEvent(event: SocketEvent) {
        launch {
            mutableSocketEventsState.emit(event)
        }
    }

    /**
     * Returns true only for a non-null, connected socket. As a side effect it emits Connected or
     * Disconnected. For a null socket, the ?.also is skipped, nothing is emitted, and null == true
     * gives false.
     */
    internal fun updateConnectionState(socket: Socket?): Boolean {
        return socket?.connected()?.also { isConnected ->
            val event = when (isConnected) {
                true -> SocketEvent.Connected
                else -> SocketEvent.Disconnected
            }

            emitEvent(event)
        } == true
    }

    /**
     * Writes two debug entries; the second calls updateConnectionState, so logging also emits a
     * Connected or Disconnected event.
     */
    internal fun logState() {
        logger.debug(
            tag = "HCSocketRepository",
            msg = (
                "userId: $userId" +
                "\ndomain: $domain" +
                "\napplicationId: $applicationId" +
                "\nsecret: ${if (secret.isNullOrBlank()) "null or blank" else "good"}\n"
            )
        )

        logger.debug(
            tag = "HCSocketRepository",
            msg = (
                "- isConnected: ${updateConnectionState(serviceSocket)}" +
                "\n- init count: $initializationInProgress" +
                "\n- isInitialized: ${with(realtimeEventStatus.value) {
                    isUserEventsSubscribed && isOrganizationEventsSubscribed
                }}" +
                "\n- isUserEventsSubscribed: ${realtimeEventStatus.value.isUserEventsSubscribed}" +
                "\n- isOrganizationEventsSubscribed: ${realtimeEventStatus.value.isOrganizationEventsSubscribed}\n"
            )
        )
    }

    /**
     * For "agent[acme].changed" this yields {"event_id":"agent[acme].changed"}, the body of every
     * "subscribe" emit.
     */
    internal fun buildEventJson(event: String): JSONObject {
        return JSONObject(mapOf("event_id" to event))
    }

    /**
     * Sends "register" with organization, id, secret and type "users". A blank secret is logged as
     * an error, but the emit still happens.
     */
    private fun emitOnline() {
        serviceSocket?.apply {
            secret = secureRepository.getToken()?.secret

            if (secret.isNullOrBlank()) {
                logger.error(
                    tag = "HCSocketRepository",
                    msg = "Emit Online: secret is invalid."
                )
            }

            HashMap<String, Any?>().apply {
                put("organization", domain)
                put("id", userId)
                put("secret", secret)
                put("type", "users")
            }.let { payload ->
                emit("register", JSONObject(payload))

                // The secret is filtered out of the logged payload.
                HcLogger.requireMessage("emitOnline: ${payload.filterKeys { it != "secret" }}")
            }
        }
    }

    /**
     * Registers the event in the status, asks the server for it once and
     * replaces any listener already attached to it.
     * */
    private inline fun Socket.subscribe(
        event: String,
        crossinline eventAction: (Array<out Any?>) -> Unit
    ) {
        // The event is recorded in the status before the server request, with the connection flag
        // refreshed at the same time.
        mutableRealtimeEventStatus.update { current ->
            current.copy(
                isConnected = updateConnectionState(serviceSocket),
                events = current.events + HcSocketEvent(event)
            )
        }

        val data = buildEventJson(event)

        // Drops any earlier listener so that re-subscribing never stacks handlers and each payload
        // is handled once.
        if (hasListeners(event)) {
            off(event)
        }

        // The server request goes out at most once per event name until tearDown clears the set.
        if (!subscribedEventSet.contains(event)) {
            emit("subscribe", data)
            subscribedEventSet.add(event)
        }

        HcLogger.requireMessage("subscribe: $event with data: $data")

        // The listener forwards the raw socket arguments; eventAction is crossinline because it
        // runs inside this Emitter.Listener object.
        on(event, Emitter.Listener { args -> eventAction(args) })
    }

    /**
     * Registers only when connected, but both subscription groups run either way, so listeners are
     * attached even to a socket that is not yet connected.
     */
    internal fun subscribeToRealtimeEvents() {
        if (updateConnectionState(serviceSocket)) {
            emitOnline()
        }

        subscribeOnUserRequiredEvents()
        subscribeForOrganizationEvents()
    }

    /**
     * Subscribes to organization-wide events of the current domain.
     * */
    private fun subscribeForOrganizationEvents() {
        // Organization channels need both a valid applicationId and a non-blank domain; otherwise
        // none is subscribed and the flag stays false.
        if (!applicationId.isValidId() || domain.isNullOrBlank()) {
            logger.warn(
                tag = "HCSocketRepository",
                msg = (
                    "ApplicationId or domain is invalid for subscribing on organization events.\n" +
                    "applicationId: $applicationId, domain: $domain"
                )
            )
        } else {
            serviceSocket?.run {
                // Each name embeds the current domain. With domain "acme" and applicationId 7, the
                // third channel is "application[acme][android][7].changed".
                subscribe("organization[$domain].chat_enabled.changed") { event ->
                    SocketReceiveHelper.receiveOrgChatEnabled(
                        event = event,
                        domain = domain,
                        applicationId = applicationId,
                        mutableEvents = mutableSocketEventsState,
                        logger = logger
                    )
                }

                subscribe("organization[$domain].team_online.changed") { event ->
                    SocketReceiveHelper.receiveOrgTeamOnline(
                        event = event,
                        domain = domain,
                        applicationId = applicationId,
                        mutableEvents = mutableSocketEventsState
                    )
                }

                // The receiver gets only the payload and the logger, not either flow.
                subscribe("application[$domain][android][$applicationId].changed") { event ->
                    SocketReceiveHelper.receiveAppChanged(
                        event = event,
                        logger = logger
                    )
                }

                subscribe("agent[$domain].changed") { event ->
                    SocketReceiveHelper.receiveAgentChanged(
                        event = event,
                        gson = gson,
                        mutableEvents = mutableSocketEventsState,
                        inMemoryRepository = inMemoryRepository,
                        logger = logger
                    )
                }
            }

            // Set only after all four listeners are attached, and never when the guard above
            // fails.
            mutableRealtimeEventStatus.update { current ->
                current.copy(
                    isConnected = updateConnectionState(serviceSocket),
                    isOrganizationEventsSubscribed = true
                )
            }
        }
    }

    /**
     * Subscribes to events of the current customer.
     * */
    private fun subscribeOnUserRequiredEvents() {
        // Only userId is checked here; domain goes into the channel names as it is.
        if (!userId.isValidId()) {
            logger.warn(
                tag = "HCSocketRepository",
                msg = "subscribeOnMessageEvents: userId is invalid.\nuserId: $userId"
            )
        } else {
            // Copied to a local so that the null check holds while the mutable property could
            // change.
            val socket = serviceSocket
            if (socket == null) {
                logger.error(
                    tag = "HCSocketRepository",
                    msg = "subscribeOnMessageEvents: serviceSocket is null"
                )
            } else socket.run {
                subscribe("customer[$domain][$userId].changed") { event ->
                    SocketReceiveHelper.receiveCustomerChanged(
                        event = event,
                        customerRepository = customerRepository,
                        inMemoryRepository = inMemoryRepository,
                        gson = gson,
                        settingsRepository = settingsRepository,
                        mutableEvents = mutableSocketEventsState,
                        logger = logger
                    )
                }

                subscribe("chat[$domain][$userId].unreadMessagesCount") { event ->
                    SocketReceiveHelper.receiveChatUnreadMessagesCount(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                // This receiver gets the status flow and the socket instead of the events flow.
                subscribe("navCounters[$domain][$userId].changed") { event ->
                    SocketReceiveHelper.receiveNavCountersChanged(
                        event = event,
                        mutableRealtimeEventStatus = mutableRealtimeEventStatus,
                        socket = this,
                        logger = logger
                    )
                }

                subscribe("message[$domain][$userId].added") { event ->
                    SocketReceiveHelper.receiveMessageAdded(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                subscribe("message[$domain][$userId].changed") { event ->
                    SocketReceiveHelper.receiveMessageChanged(
                        event = event,
                        customerRepository = customerRepository,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                // This receiver gets readMessagesHandler, whose callback later emits MessagesRead
                // through onMessagesRead.
                subscribe("message[$domain][$userId].deleted") { event ->
                    SocketReceiveHelper.receiveMessageDeleted(
                        event = event,
                        readMessagesHandler = readMessagesHandler,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                subscribe("chat[$domain][$userId].added") { event ->
                    SocketReceiveHelper.receiveChatAdded(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                subscribe("chat[$domain][$userId].changed") { event ->
                    SocketReceiveHelper.receiveChatChanged(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                subscribe("chat[$domain][$userId].deleted") { event ->
                    SocketReceiveHelper.receiveChatDeleted(
                        event = event,
                        gson = gson,
                        mutableSocketEventsState = mutableSocketEventsState,
                        logger = logger
                    )
                }

                subscribe("broadcastMessage[$domain][$userId].added") { event ->
                    SocketReceiveHelper.receiveBroadcastMessageAdded(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                subscribe("broadcastChat[$domain][$userId].changed") { event ->
                    SocketReceiveHelper.receiveBroadcastChatChanged(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                subscribe("broadcastChat[$domain][$userId].added") { event ->
                    SocketReceiveHelper.receiveBroadcastChatAdded(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                subscribe("broadcastChat[$domain][$userId].deleted") { event ->
                    SocketReceiveHelper.receiveBroadcastChatDeleted(
                        event = event,
                        mutableSocketEventsState = mutableSocketEventsState,
                        gson = gson,
                        logger = logger
                    )
                }

                // Set only after all thirteen customer listeners are attached, so
                // isUserEventsSubscribed stays false when userId or the socket is missing.
                mutableRealtimeEventStatus.update { current ->
                    current.copy(
                        isConnected = updateConnectionState(serviceSocket),
                        isUserEventsSubscribed = true
                    )
                }
            }
        }
    }

}
