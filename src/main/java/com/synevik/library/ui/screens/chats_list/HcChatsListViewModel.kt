/*
 * Holds the customer's chats list and its loading state as two state flows for the screen to
 * observe. loadChats fetches one page by offset and either replaces the list (offset 0) or appends
 * to it, dropping repeated ids. The other methods edit the held list for single changes. A new
 * chat goes to the top, an update replaces a chat by id and a delete removes it. A new message
 * moves its chat to the top or, if the chat isn't held, reloads from the start. Event subscription
 * starts in init.
 */
package com.synevik.library.ui.screens.chats_list

import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.NMessageToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.SChatChangedToChatInfoMapper
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveAllDraftMessagesUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.models.chat.ChatsQuery
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class HcChatsListViewModel(
    val observeAgentsUseCase: HcObserveAgentsUseCase,
    val observeAllDraftMessageUseCase: HcObserveAllDraftMessagesUseCase,
    val chatsMapper: NChatDataToChatInfoMapper,
    val messageMapper: NMessageToChatInfoMapper,
    val chatChangedMapper: SChatChangedToChatInfoMapper,
    val chatsPageUseCase: HcChatsPageUseCase,
    val getAgentUseCase: HcGetAgentUseCase,
    val getSdkConfigUseCase: HcGetSdkConfigUseCase,
    val getUserModelUseCase: HcGetUserModelUseCase,
    val observeSocketStatusUseCase: HcObserveSocketStatusUseCase,
    val observeSocketEventsUseCase: HcObserveSocketEventsUseCase,
    val chatsUpdatesDelegate: ChatsUpdatesDelegate,
    val customerInitializedUseCase: HcCustomerInitializedUseCase,
    val observeCurrentChatStateUseCase: HcObserveCurrentChatStateUseCase,
    val chatsThresholdWarden: ChatsThresholdWarden,
    val initSocketRepositoryUseCase: HcInitSocketRepositoryUseCase,
    val logger: HcLogger,
) : BaseViewModel() {

    /**
     * Starts as Idle. It becomes NotInitialized when no customer exists yet, Loading only for a
     * first page, and then Loaded or Error.
     */
    private val mutableViewState = MutableStateFlow<ChatsListViewState>(ChatsListViewState.Idle)
    val viewState: StateFlow<ChatsListViewState> = mutableViewState.asStateFlow()

    private val mutableChats = MutableStateFlow<List<ChatData>>(emptyList())
    val chatsFlow: StateFlow<List<ChatData>> = mutableChats.asStateFlow()

    /**
     * Set only when a load really starts, so a later refresh can reuse its query with a new
     * offset.
     */
    var currentRequest: ChatsQuery = ChatsQuery()
        private set

    var isRefreshing: Boolean = false

    var unreadChatsCount: Int = 0

    init {
        launch(block = HcChatsListViewModelSubscribeOnEventsClosure2(this))
    }

    fun loadChats(query: ChatsQuery = ChatsQuery()) {
        // Without an initialized customer nothing is requested, and the held list stays as it was.
        if (!customerInitializedUseCase.isCustomerInitialized()) {
            mutableViewState.value = ChatsListViewState.NotInitialized
            return
        }
        currentRequest = query
        // Later pages leave the state untouched, so only a first-page load shows Loading.
        if (query.offset == 0) mutableViewState.value = ChatsListViewState.Loading
        launch {
            try {
                // The offset becomes a page index: offset 40 with PAGE_SIZE 20 asks for page 2. An
                // offset that isn't a multiple of 20 rounds down, so 45 gives page 2 too. Entries
                // that aren't ChatData are dropped.
                val page = chatsPageUseCase(query.offset / PAGE_SIZE, PAGE_SIZE, 0, "lastMessageAt")
                    .filterIsInstance<ChatData>()
                // distinctBy keeps the first occurrence, so a chat already held wins over the same
                // id arriving in the new page.
                mutableChats.update { if (query.offset == 0) page else (it + page).distinctBy { chat -> chat.id } }
                mutableViewState.value = ChatsListViewState.Loaded
            } catch (e: Exception) {
                logger.debug(LOG_TAG, "Chats loading failed: $e")
                mutableViewState.value = ChatsListViewState.Error(e)
            }
        }
    }

    fun newChat(chat: ChatData) {
        // Removing the same id first keeps a chat from showing twice when it was already listed.
        mutableChats.update { listOf(chat) + it.filter { item -> item.id != chat.id } }
    }

    fun updateChat(chat: ChatData) {
        // A chat whose id isn't in the list is ignored here.
        mutableChats.update { list -> list.map { if (it.id == chat.id) chat else it } }
    }

    fun chatDeleted(chat: ChatData) {
        mutableChats.update { list -> list.filter { it.id != chat.id } }
    }

    /** A new message moves its chat to the top; an unknown chat reloads the list. */
    fun newMessage(chat: ChatData) {
        if (mutableChats.value.none { it.id == chat.id }) {
            loadChats()
        } else {
            // Only messagesRead is taken from the incoming chat; the rest of the held entry stays.
            // Example: list [A, B, C] and a message for C gives [C with the new read flag, A, B].
            mutableChats.update { list -> list.filter { it.id == chat.id }.map { it.copy(messagesRead = chat.messagesRead) } + list.filter { it.id != chat.id } }
        }
    }

    companion object {
        private const val LOG_TAG = "HcChatsListViewModel"
        /**
         * Used both as the request size and as the divisor that turns an offset into a page
         * number.
         */
        const val PAGE_SIZE = 20
    }
}
