/*
 * Turns raw socket.io event arguments into typed SocketEvent values for the socket repository.
 * Each receive function takes the event's first argument as JSON text through payload, which logs
 * it. It then decodes that text with Gson through parse and emits the result on the shared flow
 * through send. Some handlers touch shared state first: agent changes set online status in
 * InMemoryRepository, and deletions drop the message from ReadMessagesHandler's pending read
 * batches. Broadcast handlers reuse the regular ones and emit the same events.
 */
package com.synevik.library.repository.socket

import com.google.gson.Gson
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.socket.new_api.MessageSocketEdit
import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted
import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.repository.models.socket.new_api.SSettings
import com.synevik.library.repository.models.socket.new_api.SUnreadMessagesCount
import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.repository.remote.helpers.ReadMessagesHandler
import com.synevik.library.repository.socket.SocketRepository.SocketEvent
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.ui.models.socket.HcSocketStatus
import com.synevik.library.utils.logger.HcLogger
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Reads each socket event [SocketRepository] subscribes to and turns it into a [SocketEvent]. */
internal object SocketReceiveHelper {

    private const val TAG = "HCSocketRepository"

    /**
     * Lives as long as the object; the SupervisorJob keeps one failed emission from cancelling the
     * other coroutines of the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returns at once: the emit suspends in its own coroutine on the IO scope, so the socket
     * callback does not wait for collectors.
     */
    private fun MutableSharedFlow<SocketEvent>.send(event: SocketEvent) {
        scope.launch { emit(event) }
    }

    /** The event's first argument as text, or null (logged) when it came without one. */
    private fun payload(event: Array<out Any?>, logger: HcLogger?, name: String): String? {
        // Null both when the array is empty and when its first element is null; any other object
        // becomes its toString text.
        val text = event.firstOrNull()?.toString()
        // A null logger, as team_online passes, makes both branches silent; the debug line carries
        // the whole payload text.
        if (text == null) logger?.warn(TAG, "$name: can't retrieve message")
        else logger?.debug(TAG, "$name: $text")
        return text
    }

    /**
     * Reified, so each caller names the target class only as a type argument, for example
     * parse<SSettings>.
     */
    private inline fun <reified T> parse(gson: Gson, text: String?, logger: HcLogger?, name: String): T? {
        // Missing text was already warned about in payload, so this returns null without logging
        // again.
        text ?: return null
        return try {
            gson.fromJson(text, T::class.java)
        } catch (e: Exception) {
            logger?.errorWithThrowable("$name: can't parse $text", e)
            null
        }
    }

    fun receiveOrgChatEnabled(
        event: Array<out Any?>,
        domain: String?,
        applicationId: Int,
        mutableEvents: MutableSharedFlow<SocketEvent>,
        logger: HcLogger
    ) {
        // Builds its own new Gson instead of taking a shared one; an unreadable or unparsable
        // payload stops here and emits nothing.
        val settings = parse<SSettings>(Gson(), payload(event, logger, "chat_enabled[$domain][$applicationId]"), logger, "chat_enabled") ?: return
        mutableEvents.send(SocketEvent.TeamEnabled(settings))
    }

    fun receiveOrgTeamOnline(
        event: Array<out Any?>,
        domain: String?,
        applicationId: Int,
        mutableEvents: MutableSharedFlow<SocketEvent>
    ) {
        // Logs nothing, and unlike chat_enabled it emits TeamOnline even when parsing gave null,
        // so collectors must handle null settings.
        val settings = parse<SSettings>(Gson(), payload(event, null, "team_online[$domain][$applicationId]"), null, "team_online")
        mutableEvents.send(SocketEvent.TeamOnline(settings))
    }

    fun receiveAppChanged(event: Array<out Any?>, logger: HcLogger) {
        // The payload is only logged; no event is emitted.
        payload(event, logger, "application.changed")
    }

    fun receiveAgentChanged(
        event: Array<out Any?>,
        gson: Gson,
        mutableEvents: MutableSharedFlow<SocketEvent>,
        inMemoryRepository: InMemoryRepository,
        logger: HcLogger
    ) {
        val user = parse<SUserChanged>(gson, payload(event, logger, "agent.changed"), logger, "agent.changed") ?: return
        // The online state is updated before the event is handed to send.
        inMemoryRepository.setUserOnline(user.id, user.online)
        mutableEvents.send(SocketEvent.AgentOnline(user))
    }

    fun receiveCustomerChanged(
        event: Array<out Any?>,
        customerRepository: CustomerRepository,
        inMemoryRepository: InMemoryRepository,
        gson: Gson,
        settingsRepository: SettingsRepository,
        mutableEvents: MutableSharedFlow<SocketEvent>,
        logger: HcLogger
    ) {
        val changed = parse<SUserChanged>(gson, payload(event, logger, "customer.changed"), logger, "customer.changed") ?: return
        mutableEvents.send(SocketEvent.CustomerChanged(changed))
    }

    fun receiveChatUnreadMessagesCount(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) {
        // Emitted even when parsing failed, in which case the event carries null.
        val count = parse<SUnreadMessagesCount>(gson, payload(event, logger, "chat.unreadMessagesCount"), logger, "chat.unreadMessagesCount")
        mutableSocketEventsState.send(SocketEvent.ChatMessagesUnreadChanged(count))
    }

    fun receiveNavCountersChanged(
        event: Array<out Any?>,
        mutableRealtimeEventStatus: MutableStateFlow<HcSocketStatus>,
        socket: Socket,
        logger: HcLogger
    ) {
        payload(event, logger, "navCounters.changed")
        // The payload is only logged; the event prompts a refresh of isConnected from the socket's
        // current state, applied through update on the state flow.
        mutableRealtimeEventStatus.update { it.copy(isConnected = socket.connected()) }
    }

    fun receiveMessageAdded(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) {
        val message = parse<NMessage>(gson, payload(event, logger, "message.added"), logger, "message.added") ?: return
        mutableSocketEventsState.send(SocketEvent.NewMessage(message))
    }

    fun receiveMessageChanged(
        event: Array<out Any?>,
        customerRepository: CustomerRepository,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) {
        // Like the unread count, emitted even when parsing failed, with a null edit.
        val edit = parse<MessageSocketEdit>(gson, payload(event, logger, "message.changed"), logger, "message.changed")
        mutableSocketEventsState.send(SocketEvent.MessageChanged(edit))
    }

    fun receiveMessageDeleted(
        event: Array<out Any?>,
        readMessagesHandler: ReadMessagesHandler,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) {
        val deleted = parse<MessagesSocketDeleted>(gson, payload(event, logger, "message.deleted"), logger, "message.deleted") ?: return
        // Dropping the id first keeps a pending read batch from reporting a deleted message;
        // ReadMessagesHandler removes it from every chat's set, and a batch left empty is not
        // delivered.
        readMessagesHandler.remove(deleted.id)
        mutableSocketEventsState.send(SocketEvent.MessageDeleted(deleted))
    }

    fun receiveChatAdded(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) {
        val chat = parse<NChatData>(gson, payload(event, logger, "chat.added"), logger, "chat.added") ?: return
        mutableSocketEventsState.send(SocketEvent.GotNewChat(chat))
    }

    fun receiveChatChanged(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) {
        val changed = parse<SChatChanged>(gson, payload(event, logger, "chat.changed"), logger, "chat.changed") ?: return
        mutableSocketEventsState.send(SocketEvent.ChatChanged(changed))
    }

    fun receiveChatDeleted(
        event: Array<out Any?>,
        gson: Gson,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        logger: HcLogger
    ) {
        val chat = parse<NChatData>(gson, payload(event, logger, "chat.deleted"), logger, "chat.deleted") ?: return
        mutableSocketEventsState.send(SocketEvent.ChatDeleted(chat))
    }

    /**
     * Broadcast events share the regular decoding and event type, so collectors cannot tell them
     * apart by the event alone.
     */
    fun receiveBroadcastMessageAdded(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) = receiveMessageAdded(event, mutableSocketEventsState, gson, logger)

    fun receiveBroadcastChatChanged(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) = receiveChatChanged(event, mutableSocketEventsState, gson, logger)

    fun receiveBroadcastChatAdded(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) = receiveChatAdded(event, mutableSocketEventsState, gson, logger)

    /**
     * receiveChatDeleted takes gson before the flow, so the arguments are reordered here.
     */
    fun receiveBroadcastChatDeleted(
        event: Array<out Any?>,
        mutableSocketEventsState: MutableSharedFlow<SocketEvent>,
        gson: Gson,
        logger: HcLogger
    ) = receiveChatDeleted(event, gson, mutableSocketEventsState, logger)
}
