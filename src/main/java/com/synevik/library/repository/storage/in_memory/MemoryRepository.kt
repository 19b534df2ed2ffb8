/*
 * Holds chat state for the running process with no persistence: observable values sit in
 * MutableStateFlows exposed read-only, and the rest sit in plain fields. Setters that touch
 * chatsState rebuild the whole ChatsStateModel and copy the field they do not change, so the
 * unread count and the has-chats flag never overwrite each other. visibleChats chooses between the
 * chats and pendingChats lists from the enabled, visible and archived flags.
 */
package com.synevik.library.repository.storage.in_memory

import android.util.Log
import com.synevik.library.core.SyneVik
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.repository.models.remote.application.prechat.GdprModel
import com.synevik.library.repository.models.state.ChatsStateModel
import com.synevik.library.repository.models.state.SdkStateHandlerModel
import com.synevik.library.ui.models.chat.HcUserModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class MemoryRepository : InMemoryRepository {
    /**
     * Both SDK states start as IDLE until setSdkState is called.
     */
    private val sdkState = MutableStateFlow(SdkStateHandlerModel(SyneVik.State.IDLE, SyneVik.State.IDLE))
    private val chatsState = MutableStateFlow(ChatsStateModel(0, false))
    private val agents = MutableStateFlow(mapOf<Int, HcUserModel?>())
    private val currentChatId = MutableStateFlow<Int?>(null)

    override val sdkStateFlow: StateFlow<SdkStateHandlerModel> = sdkState.asStateFlow()

    override val chatsStateFlow: StateFlow<ChatsStateModel> = chatsState.asStateFlow()

    override val agentsFlow: StateFlow<Map<Int, HcUserModel?>> = agents.asStateFlow()

    override val currentChatIdFlow: StateFlow<Int?> = currentChatId.asStateFlow()

    /**
     * A null id, or an id not in the map, yields null.
     */
    override fun findUser(id: Int?): HcUserModel? {
        return agents.value[id]
    }

    override fun setCurrentChatId(id: Int?) {
        currentChatId.value = id
        Log.d("MemoryRepository", "setCurrentChatId: $id")
    }

    override fun clearChats() {
        chats.clear()
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list are not seen
     * here.
     */
    override fun setChats(data: List<Any>) {
        chats.clear()
        chats.addAll(data)
    }

    override fun setPendingChats(data: List<Any>) {
        pendingChats.clear()
        pendingChats.addAll(data)
    }

    override var isWaitingMessageVisible: Boolean = false

    override var isChatVisible: Boolean = true

    private var chatsVisible = false
    private var chatsEnabled = true
    private var archivedEnabled = false
    private var customerBlocked = false

    override fun setArchivedEnabled(enabled: Boolean) {
        archivedEnabled = enabled
    }

    override var isChatsEnabled: Boolean
        get() = chatsEnabled
        set(value) {
            chatsEnabled = value
        }

    override fun setChatsVisible(visible: Boolean) {
        chatsVisible = visible
    }

    override var customerHasChats: Boolean
        get() = chatsState.value.customerHasChats
        set(value) {
            chatsState.update {
                ChatsStateModel(
                    unreadChatsCount = it.unreadChatsCount,
                    customerHasChats = value
                )
            }
        }

    override var isCustomerBlocked: Boolean
        get() = customerBlocked
        set(value) {
            customerBlocked = value
        }

    override var gdprModel: GdprModel? = null

    override var isEndChatEnabled = false

    override var teamName: String? = ""

    private val chats = mutableListOf<Any>()
    private val pendingChats = mutableListOf<Any>()

    /**
     * Enabled chats take precedence over archived: with chats enabled but not visible the result
     * is empty even if archived is enabled. pendingChats are returned only when chats are disabled
     * and archived is enabled.
     */
    override val visibleChats: List<Any>
        get() {
            return when {
                isChatsEnabled -> {
                    if (chatsVisible) {
                        // Returns the backing list itself, so its contents follow later setChats
                        // and clearChats calls.
                        chats
                    } else {
                        listOf()
                    }
                }
                archivedEnabled -> pendingChats
                else -> listOf()
            }
        }

    override var chatViewType: HcChatViewType = HcChatViewType.CHAT_ONLY

    override fun setChatCount(count: Int) {
        chatsState.update {
            ChatsStateModel(
                unreadChatsCount = count,
                customerHasChats = it.customerHasChats
            )
        }
    }

    /**
     * Starts at -1, which is outside the 0 and 1 values documented on the interface.
     */
    private var unreadSource: Int = -1

    override fun setUnreadSource(source: Int) {
        unreadSource = source
    }

    /**
     * Each assignment goes through its setter; the customerHasChats setter emits a new chats state
     * that keeps the unread count.
     */
    override fun resetChatState() {
        customerHasChats = false
        isCustomerBlocked = false
    }

    override fun clearPendingChats() {
        pendingChats.clear()
    }

    override fun setSdkState(model: SdkStateHandlerModel) {
        sdkState.value = model
    }

    override fun updateAgents(agents: Map<Int, HcUserModel?>) {
        // Map plus keeps the right-hand entry when keys clash: {1: A} merged with {1: B, 2: C}
        // gives {1: B, 2: C}, and a changed map makes agentsFlow emit.
        this.agents.value = this.agents.value + agents
    }

    override fun setUserOnline(id: Int, online: Boolean?) {
        // Mutates the stored model in place without assigning agents.value, so agentsFlow does not
        // emit. Unknown ids are ignored, and null counts as offline.
        findUser(id)?.isOnline = online == true
    }
}
