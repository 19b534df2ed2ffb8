/*
 * Drives the chat screen: it keeps chat, user and view state in flows and turns user actions into
 * coroutines launched in the view model's own scope. Most public methods either launch a closure
 * object or call a use case. State changes land in chatStateFlow, chatDataFlow and viewStateFlow,
 * and derived flows such as the current user, agents and chat info are built from them with Lazily
 * sharing. Pre-chat, message, metric, test-message and log behaviour comes from injected
 * delegates, whose interfaces the class implements by delegation. The init block completes the
 * warden-combined chat data flow and starts three event subscriptions, so these run as soon as the
 * object is constructed.
 */
package com.synevik.library.ui.screens.chat.chat

import android.content.SharedPreferences

import com.gapps.library.api.VideoService
import com.synevik.library.base.BaseViewModel
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.use_cases.EnableDebugModeUseCase
import com.synevik.library.repository.use_cases.GetUnsentMessagesUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcEmitInnerSocketEventUseCase
import com.synevik.library.repository.use_cases.HcEmitTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcEndChatUseCase
import com.synevik.library.repository.use_cases.HcGetAdvancedSettingsUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetArticlePreviewUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcMessagesPageUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.repository.use_cases.HcRateChatUseCase
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.repository.use_cases.HcSaveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSaveUserDataModelUseCase
import com.synevik.library.repository.use_cases.HcSetCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcSubscribeOnTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUnsubscribeFromTypingEventsUseCase
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.models.chat.ChatState
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.chat.UserStateData
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.ui.screens.chat.delegates.LogsAccumulator
import com.synevik.library.ui.screens.chat.delegates.LogsAccumulatorImpl
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegate
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.MetricDelegate
import com.synevik.library.ui.screens.chat.delegates.MetricsDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegate
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.TestMessageDelegate
import com.synevik.library.ui.screens.chat.delegates.TestMessagesDelegateImpl
import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.ui.screens.chat.states.MessageViewState
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.extensions.formatName
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Delegated interface members forward to the injected instances, so the messagesDelegate used
 * explicitly below is the same object that serves MessagesDelegate calls. The three parameters
 * without val are only read by property initializers and init, and are not kept as properties.
 */
internal class HcChatViewModel(
    newMessageUseCase: HcObserveAgentsUseCase,
    getChatsStateCounterUseCase: HcObserveChatsStateCounterUseCase,
    chatsThresholdWarden: ChatsThresholdWarden,

    val videoService: VideoService,
    val messagesSender: MessagesSender,
    val messageMappers: MessageMappers,
    val customerMapper: NCustomerToHcUserModelMapper,
    val chatDataMapper: NChatDataToChatInfoMapper,
    val messagesPageUseCase: HcMessagesPageUseCase,
    val saveUserDataUseCase: HcSaveUserDataModelUseCase,
    val getSdkConfigUseCase: HcGetSdkConfigUseCase,
    val getAgentUseCase: HcGetAgentUseCase,
    val getUserModelUseCase: HcGetUserModelUseCase,
    val loadChatUseCase: HcLoadChatUseCase,
    val saveDraftMessageUseCase: HcSaveDraftMessageUseCase,
    val getArticlePreviewUseCase: HcGetArticlePreviewUseCase,
    val rateChatUseCase: HcRateChatUseCase,
    val endChatUseCase: HcEndChatUseCase,
    val readChatUseCase: HcReadChatUseCase,
    val saveLastChatIdUseCase: HcSaveLastChatIdUseCase,
    val customerInitializedUseCase: HcCustomerInitializedUseCase,
    val observeDraftMessageUseCase: HcObserveDraftMessageUseCase,
    val observeSocketEventsUseCase: HcObserveSocketEventsUseCase,
    val observeSocketStatusUseCase: HcObserveSocketStatusUseCase,
    val subscribeTypingEventsUseCase: HcSubscribeOnTypingEventsUseCase,
    val unsubscribeTypingEventsUseCase: HcUnsubscribeFromTypingEventsUseCase,
    val emitTypingEventsUseCase: HcEmitTypingEventsUseCase,
    val emitInnerSocketEventUseCase: HcEmitInnerSocketEventUseCase,
    val getAdvancedSettingsUseCase: HcGetAdvancedSettingsUseCase,
    val setCurrentChatStateUseCase: HcSetCurrentChatStateUseCase,

    val metricsDelegate: MetricsDelegateImpl,
    val preChatDelegate: PreChatDelegateImpl,
    val messagesDelegate: MessagesDelegateImpl,
    val testMessagesDelegate: TestMessagesDelegateImpl,

    val getUnsentMessagesUseCase: GetUnsentMessagesUseCase,
    val logsAccumulator: LogsAccumulatorImpl,
    val enableDebugModeUseCase: EnableDebugModeUseCase,
    val preferences: SharedPreferences,

    val logger: HcLogger,
) : BaseViewModel(),
    MetricDelegate by metricsDelegate,
    PreChatDelegate by preChatDelegate,
    MessagesDelegate by messagesDelegate,
    TestMessageDelegate by testMessagesDelegate,
    LogsAccumulator by logsAccumulator {

    val userStateFlow = MutableStateFlow(UserStateData())
    // Exposed read-only as isLoadingFlow, so the screen reads as loading from construction until
    // this value is changed.
    val booleanStateFlow = MutableStateFlow(true)
    val chatDataFlow = MutableStateFlow(ChatData())
    // Has no initializer here; init assigns it once, and that assignment must happen before any
    // member reads it.
    val chatDataWithWardenFlow: StateFlow<ChatData?>
    // updateTeamOnlineState replaces this with TeamOnline or TeamOffline.
    val viewStateFlow = MutableStateFlow<ChatViewState>(ChatViewState.Loading)
    // With no replay or buffer, an action emitted while nothing collects is dropped, and emit
    // suspends until the current collectors have received it.
    val chatActionsFlow =
        MutableSharedFlow<ChatActionsViewState>()
    val eventsFlow =
        MutableSharedFlow<FlowEvent>()
    val messageUpdatesFlow =
        MutableSharedFlow<MessageViewState>()

    // Feeds agentsFlow. It is separate from chatStateFlow.value.pendingCids, which
    // sendDelayedMessages drains.
    val pendingCidsFlow = MutableStateFlow(setOf<String>())

    // Because sharing is Lazily with a null start, value stays null until something collects this
    // flow, which is why getCurrentUserModel has a stored-user fallback.
    val currentUserFlow: StateFlow<HcUserModel?> = HcChatViewModelSpecialInlinedMapClosure(chatDataFlow)
        .stateIn(this, SharingStarted.Lazily, null)

    val chatStateFlow = MutableStateFlow(ChatState(-1, null, false, false, false, emptySet(), false))

    val queuedMessages = ArrayList<MessageModel>()

    val isLoadingFlow = booleanStateFlow.asStateFlow()

    val messageUpdatesReadOnlyFlow = messageUpdatesFlow.asSharedFlow()

    // Recomputed whenever the agents stream or the pending cid set emits, and holds an empty list
    // until first collected.
    val agentsFlow = combine(
        HcChatViewModelSpecialInlinedMapClosure2(newMessageUseCase()),
        pendingCidsFlow,
        HcChatViewModelAgentsClosure()
    ).stateIn(this, SharingStarted.Lazily, listOf())

    // transformLatest cancels the transform still running for an older chat state when a newer one
    // arrives, so only the latest state's info is emitted.
    val chatInfoFlow = chatStateFlow
        .transformLatest(HcChatViewModelSpecialInlinedFlatMapLatestClosure(this))
        .stateIn(this, SharingStarted.Lazily, null)

    val chatStateFlowHot = getChatsStateCounterUseCase.observeChatsStateCounter()

    val viewStateFlowHotFlow = viewStateFlow.asStateFlow()
    // Actions from this class and from the messages delegate reach the UI as one stream, shared
    // without replay, so late collectors miss earlier actions.
    val messagesUiActionsFlowHotFlow =
        merge(chatActionsFlow, messagesDelegate.actions)
        .shareIn(this, SharingStarted.Lazily)
    val uiEventsFlowHot = eventsFlow.asSharedFlow()
    // Guards loadMessagesPage against overlapping loads; it is set before the launch, so a second
    // call made before the coroutine runs still returns early.
    var isLoadingMessages: Boolean = false
    val userStateFlowHot = userStateFlow.asStateFlow()
    // True when the current chat id fails isValidId. loadMessagesPage refuses to load in that
    // case, and checkUserIsInitialized only applies its user and form checks then.
    val hasChat: Boolean get() = !chatStateFlow.value.chatId.isValidId()

    /** The chat settings of the organization, as last read. */
    val chatsConfig = MutableStateFlow(getSdkConfigUseCase.createChatsConfig())

    init {
        // Starts from the current chatDataFlow value, so readers see the chat data before the
        // warden state has been combined in.
        chatDataWithWardenFlow = combine(
            chatDataFlow,
            chatsThresholdWarden.state,
            HcChatViewModelChatDataClosure()
        ).stateIn(this, SharingStarted.Lazily, chatDataFlow.value)
        // These subscriptions start in the constructor, before any screen method is called.
        launch(block = HcChatViewModelSubscribeOnEventsClosure(this))
        launch(block = HcChatViewModelSubscribeOnEventsClosure2(this))
        launch(block = HcChatViewModelSubscribeOnEventsClosure3(this))
    }

    fun answerBot(
        params: MessageModel.BotParameters,
        answerVariant: MessageModel.AnswerVariant? = null,
        customText: String? = null,
        fallbackText: String?
    ) {
        // The reply is sent asynchronously, and the caller gets no result or error back.
        launch(block = HcChatViewModelAnswerBotClosure(this, params, answerVariant, fallbackText, customText))
    }

    /**
     * Returns true when messages can be sent right away. Otherwise either the pre-chat form
     * is requested or the user is created first, and false is returned.
     */
    suspend fun checkUserIsInitialized(): Boolean {
        val preChat = preChatDelegate
        // With a valid chat id, sending is allowed at once and the pre-chat checks are skipped.
        if (!hasChat) return true

        // A department picker or a GDPR checkbox alone is not a form to fill in
        val hasFormFields = preChat.items.any {
            it.type != PreChatItem.Type.DEPARTMENT_PICKER && it.type != PreChatItem.Type.GDPR_CHECKBOX
        }
        // Example: no form fields, form enabled and required, and formData null makes every
        // alternative false, so the code falls through to the form request below. If formRequired
        // were false instead, the user check runs.
        if (!hasFormFields && (!preChat.formEnabled || !preChat.formRequired || preChat.formData != null)) {
            if (getCurrentUserModel() == null) {
                // The user is created without text or uri, and returning false tells the caller
                // not to send yet.
                launch(block = HcChatViewModelCreateUserAndSendMessageClosure(this, null, null))
                return false
            }
            return true
        }

        // After the form has been requested once, later calls return true, so the request is
        // emitted at most once per delegate state.
        if (preChat.formRequested) return true
        chatActionsFlow.emit(ChatActionsViewState.PreChatFormRequest)
        preChat.formRequested = true
        return false
    }

    fun onNewMessagesArrived(chatId: Int, messages: List<MessageModel>) {
        launch(block = HcChatViewModelOnNewMessagesArrivedClosure(chatId, this, messages))
    }

    /** Saves [text] as the draft of the open chat; no text clears it. */
    fun saveDraftMessage(text: String? = null) {
        launch { saveDraftMessageUseCase(getChatId(), text) }
    }

    suspend fun clearDraftMessage() {
        saveDraftMessageUseCase(getChatId(), null)
    }

    suspend fun requestWelcomeForm() {
        if (chatStateFlow.value.waitingFormRequested) return
        // Both flags come from a fresh config read; either one being false stops the request.
        if (!getSdkConfigUseCase.createChatsConfig().isWaitingMessageVisible ||
            !getSdkConfigUseCase.createChatsConfig().isOrganizationOnline
        ) return

        chatActionsFlow.emit(ChatActionsViewState.WaitingFormRequestVisible)
        // Setting the flag makes the guard above skip every later call.
        chatStateFlow.update { it.copy(waitingFormRequested = true) }
    }

    suspend fun setChatReadState() {
        val readEnabled = getAdvancedSettingsUseCase.isReadChatEnabled()
        val chatId = getChatId()
        // Nothing is sent when the chat id fails isValidId or when reading chats is disabled in
        // the advanced settings.
        if (!chatId.isValidId() || !readEnabled) return

        try {
            // Failures of the read call are logged and not rethrown, so the caller continues
            // normally.
            readChatUseCase.execute(getChatId(), isChatActive())
        } catch (e: Exception) {
            logger.error("setChatReadState", "read chat error", e)
        }
    }

    suspend fun handleMessageChanged(messages: List<MessageModel>) {
        // Each message is logged as [id, timestamp], for example "[12, 1700], [13, 1705]", before
        // the list goes to the delegate.
        messagesDelegate.logger.debug(
            "ChatWarden",
            "handleMessageChanged: ${messages.joinToString { "[${it.id}, ${it.timestamp}]" }}"
        )
        messagesDelegate.handleMessagesAdded(messages)
    }

    fun saveLastChatData(chatId: Int?, isActive: Boolean) {
        // Because the job is NonCancellable, it is not a child of the view model scope, so the
        // save still completes after that scope is cancelled.
        launch(NonCancellable, block = HcChatViewModelSaveLastChatDataClosure(this, chatId, isActive))
    }

    fun sendMessage(text: String?, chatId: Int?, uri: SUri?) {
        // The second closure argument is always null here.
        launch(block = HcChatViewModelSendMessageClosure2(this, text, null, uri, chatId))
    }

    suspend fun sendDelayedMessages(chatId: Int?) {
        val pendingCids = chatStateFlow.value.pendingCids
        if (pendingCids.isEmpty()) {
            logger.debug("HCMessagesSender", "No delayed message cid found, sending message without cid")
        } else {
            pendingCids.forEach {
                // Each cid is sent separately, with the open chat's id first, the passed chatId
                // third, and the online flag read fresh for every send.
                messagesSender.send(getChatId(), it, chatId, getSdkConfigUseCase.createChatsConfig().isOrganizationOnline)
            }
            // This runs only after the loop; if any send throws, the set is left unchanged.
            chatStateFlow.update { it.copy(pendingCids = emptySet()) }
        }
    }

    suspend fun updateTeamOnlineState() {
        if (getSdkConfigUseCase.createChatsConfig().isOrganizationOnline) {
            // viewStateFlow is a StateFlow, so emitting the same state twice in a row produces no
            // new value for collectors.
            viewStateFlow.emit(ChatViewState.TeamOnline)
        } else {
            viewStateFlow.emit(ChatViewState.TeamOffline)
        }
    }

    fun loadMessagesPage(page: Int, showState: Boolean) {
        // Returns without loading when there is no valid chat id or a load is already running.
        if (hasChat || isLoadingMessages) return
        isLoadingMessages = true
        // The first flag tells the closure whether this is the first page (page == 0).
        launch(block = HcChatViewModelLoadMessagesPageClosure(page == 0, showState, this, page))
    }

    fun rateChat(rating: Int) {
        launch(block = HcChatViewModelRateChatClosure(this, rating))
    }

    fun printDebugMessage(message: String?) {
        launch(block = HcChatViewModelPrintDebugMessageClosure(message, this))
    }

    /** The user from the current chat data, or else the locally stored one. */
    fun getCurrentUserModel(): HcUserModel? {
        // A user taken from the chat data wins over the locally stored one.
        val value = currentUserFlow.value
        if (value != null) return value

        val user: HCUser = getUserModelUseCase.getUser() ?: return null
        val model = HcUserModel()
        model.id = user.serverId
        // A null name becomes "", so formatName always receives a string.
        val name = user.name ?: ""
        model.name = name
        model.formattedName = name.formatName()
        model.email = user.email
        model.phone = user.phone
        // A null isBlocked is treated as not blocked.
        model.isBlocked = user.isBlocked ?: false
        return model
    }

    // Reads the current snapshot; the result does not follow later changes to chatStateFlow.
    fun getChatId(): Int = chatStateFlow.value.chatId

    fun isChatActive(): Boolean = chatStateFlow.value.isChatActive

    companion object
}
