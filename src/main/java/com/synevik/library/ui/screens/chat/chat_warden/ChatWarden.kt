/*
 * Coordinates the chat screen's UI state around one ChatWardenState held in stateFlow. Rating,
 * bot-parameter and lock updates write new copies of that state. userFlow derives the attached
 * agent from each state by looking up its botAgent. Other calls change views in the binding
 * directly, but first check the current lock or the container state. A Bot lock blocks rating and
 * online updates, and a Closed lock lets only the CLOSED input state through.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synevik.library.databinding.FragmentHcChatBinding
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel.AnswerVariant
import com.synevik.library.ui.models.messages.MessageModel.BotParameters
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.InputStrategy
import com.synevik.library.utils.extensions.tickerFlow
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer.State
import com.synevik.library.utils.views.input.HcInputView.InputState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChatWarden(
    internal val lifecycleOwner: LifecycleOwner,
    internal val binding: FragmentHcChatBinding,
    internal val viewModel: HcChatViewModel,
    internal val listener: Listener,
    internal val logger: HcLogger
) {

    companion object {
        private const val TAG = "ChatWarden"

        /**
         * Passed to tickerFlow as the period of typingDelay.
         */
        private val TYPING_THROTTLE = 500.milliseconds
    }

    internal val typingDelay = tickerFlow(period = TYPING_THROTTLE)
    internal var typingJob: Job? = null
    /**
     * Mirrors the lock last passed to setChatLock, which compares against it to skip repeated
     * calls; getChatLock reads the lock from stateFlow instead.
     */
    private var chatLock: HcChatLock? = null
    internal var inputStrategy: InputStrategy? = null
    /**
     * Single source of chat state; every update replaces it with a copy, so collectors always
     * receive a whole state.
     */
    internal val stateFlow = MutableStateFlow(ChatWardenState())

    // Agent currently attached to the chat state
    internal val userFlow: StateFlow<HcUserModel?> = stateFlow
        .map { state -> viewModel.getAgentUseCase(agentId = state.botAgent) }
        .stateIn(
            scope = lifecycleOwner.lifecycleScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )
    /**
     * Each listener is built on first access and holds this warden, so it reaches its views, view
     * model and state through it.
     */
    private val additionalChatContainerListener by lazy { ChatWardenCreateAdditionalChatContainerListenerClosure(warden = this) }
    private val messageAreaListener by lazy { ChatWardenCreateMessageAreaListenerClosure(warden = this) }
    private val underKeyboardContainerListener by lazy { ChatWardenCreateUnderKeyboardAdditionalChatContainerClosure(warden = this) }

    init {
        // Launched during construction, after stateFlow and userFlow are initialised above, since
        // property initialisers and init blocks run in declaration order; lifecycleScope cancels
        // this coroutine when the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch(
            block = ChatWardenSubscribeOnStateChangedInlinedLaunchOnLifecycleClosure(lifecycleOwner, stateFlow, this)
        )
    }

    internal fun sendAnswer(
        text: String? = null,
        chatAgentId: Int? = viewModel.chatStateFlow.value.agentId,
        sUri: SUri? = null,
        answerVariant: AnswerVariant? = null
    ) {
        // When no input strategy is set the answer is dropped; imageId is always null from here.
        inputStrategy?.onAnswer(
            text = text,
            imageId = null,
            gif = sUri,
            variant = answerVariant
        )
    }

    internal fun updateRating(
        ratingType: Int,
        isRatingVisible: Boolean,
        isRatingEnabled: Boolean
    ) {
        // While a bot holds the lock, rating requests are discarded rather than queued, so a later
        // unlock does not restore them.
        if(getChatLock() is HcChatLock.Bot) {
            logger.debug(TAG, "Rating requested: $isRatingVisible. Rating type: $ratingType. Can't show 'cause bot locked chat")
            return
        }

        // A hidden rating clears the field whatever the type: isRatingVisible false with
        // ratingType 3 stores null.
        stateFlow.update { state ->
            state.copy(
                rating = when {
                    isRatingVisible -> ChatWardenState.Rating(
                        ratingType = ratingType,
                        isInverted = isRatingEnabled
                    )
                    else -> null
                }
            )
        }
    }

    /**
     * Calls of this method run one at a time on this instance. Parameters and agent change in one
     * copy, so userFlow never resolves an agent against stale parameters.
     */
    @Synchronized
    internal fun updateBotParameters(parameters: BotParameters, botAgentId: Int?) {
        stateFlow.update { state ->
            state.copy(
                botParameters = parameters,
                botAgent = botAgentId
            )
        }
        logger.debug(TAG, "bot parameters was updated: $parameters")
    }

    internal fun setChatLock(chatLock: HcChatLock?) {
        if (this.chatLock == chatLock) {
            return
        }
        // The new lock is stored before stateFlow changes, so a repeated call made while this one
        // is still running returns early.
        this.chatLock = chatLock
        logger.debug(
            tag = TAG,
            msg = "Bot is ${if (this.chatLock != null) "locked" else "unlocked"} chat. Type: $chatLock"
        )

        // Only a Bot lock keeps the current bot parameters; any other lock or null clears them, so
        // going from Bot to Closed leaves botParameters null.
        val botParams = if (chatLock is HcChatLock.Bot) {
            stateFlow.value.botParameters
        } else {
            null
        }

        stateFlow.update { state ->
            state.copy(
                chatLock = chatLock,
                botParameters = botParams
            )
        }
    }

    internal fun setAdditionalState(state: State) {
        logger.debug("ChatWarden", "Additional state: ${state.name}")

        // The decision uses the container view's own state, not stateFlow.
        val currentState = binding.additionalChatContainer.currentState
        if (currentState == state) {
            logger.debug("ChatWarden", "Additional state is the same. Skip")
            return
        }

        // A visible rating blocks only OFFLINE; any other new state still replaces it.
        if (currentState.isRatingVisible && state == State.OFFLINE) {
            logger.debug("ChatWarden", "Rating is visible. Can't show offline state")
            return
        }

        binding.additionalChatContainer.setState(state = state)
    }

    internal fun setInputState(state: InputState) {
        // With a Closed lock, setting CLOSED passes and any other state returns without touching
        // the view.
        if (getChatLock() is HcChatLock.Closed && state != InputState.CLOSED) {
            logger.debug("ChatWarden", "Chat is closed. We cant change the input state: $state")
            return
        }

        logger.debug("ChatWarden", "Input state: ${state.name}")
        binding.inputView.state = state
    }

    internal fun getChatLock() = stateFlow.value.chatLock

    /**
     * The bot-lock check returns before the toolbar update too, so while a bot holds the lock the
     * team status is not refreshed.
     */
    internal fun onOnlineChanged(isOnline: Boolean) {
        if(getChatLock() is HcChatLock.Bot) {
            logger.debug(TAG, "Online changed: $isOnline. Can't show 'cause bot locked chat")
            return
        }

        // A visible rating leaves the container unchanged. Offline under a Closed lock also leaves
        // it unchanged, so that lock's container state is not overwritten with OFFLINE.
        if (!binding.additionalChatContainer.currentState.isRatingVisible) {
            when {
                isOnline -> setAdditionalState(state = State.HIDDEN)
                getChatLock() !is HcChatLock.Closed -> setAdditionalState(state = State.OFFLINE)
            }
        }

        binding.toolbar.setTeamOnline(isOnline)
    }

    /**
     * Callbacks to the host; the typing closure calls onUserTyping with the current userFlow
     * value.
     */
    interface Listener {
        fun onUserTyping(to: HcUserModel?)
        fun onTextSubmitted(text: String)
        fun showValidationError(error: String?)
    }

}
