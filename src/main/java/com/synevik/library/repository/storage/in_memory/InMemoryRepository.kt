/*
 * Contract for the chat state kept in memory: SDK state, unread and has-chats state, the agent map
 * and the current chat id are published as StateFlows, while chat lists, visibility and permission
 * flags are plain setters and properties read on demand.
 */
package com.synevik.library.repository.storage.in_memory

import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.repository.models.remote.application.prechat.GdprModel
import com.synevik.library.repository.models.state.ChatsStateModel
import com.synevik.library.repository.models.state.SdkStateHandlerModel
import com.synevik.library.ui.models.chat.HcUserModel
import kotlinx.coroutines.flow.StateFlow

internal interface InMemoryRepository {
    fun setPendingChats(data: List<Any>)

    fun findUser(id: Int?): HcUserModel?

    var isWaitingMessageVisible: Boolean
    fun setArchivedEnabled(enabled: Boolean)
    fun clearChats()
    fun setChats(data: List<Any>)
    fun setChatsVisible(visible: Boolean)
    var isCustomerBlocked: Boolean

    fun setSdkState(model: SdkStateHandlerModel)

    fun setCurrentChatId(id: Int?)
    /**
     * In MemoryRepository a null online value is stored as offline.
     */
    fun setUserOnline(id: Int, online: Boolean?)

    /**
     * MemoryRepository merges the given entries into the existing map instead of replacing it.
     */
    fun updateAgents(agents: Map<Int, HcUserModel?>)

    fun setChatCount(count: Int)

    /** Which socket event last changed the unread counters: 0 chats, 1 messages. */
    fun setUnreadSource(source: Int)

    fun resetChatState()

    fun clearPendingChats()

    /**
     * Computed from the enabled, visible and archived flags rather than stored, and may be empty.
     */
    val visibleChats: List<Any>

    var customerHasChats: Boolean

    var gdprModel: GdprModel?

    val sdkStateFlow: StateFlow<SdkStateHandlerModel>

    val chatsStateFlow: StateFlow<ChatsStateModel>

    val agentsFlow: StateFlow<Map<Int, HcUserModel?>>

    val currentChatIdFlow: StateFlow<Int?>

    var isChatsEnabled: Boolean

    var isChatVisible: Boolean

    var chatViewType: HcChatViewType

    var isEndChatEnabled: Boolean

    var teamName: String?
}
