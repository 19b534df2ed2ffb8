/*
 * Turns each threshold check from the delegate into a stream of creation states. Each check is
 * first resolved to a threshold. A threshold then becomes a NotAllowed countdown, one state per
 * second, that ends in Allowed; with no threshold, a single Unknown is emitted. The flow is shared
 * through stateIn, started eagerly in the given scope, so collection runs from construction and
 * collectors see the latest state, which is Unknown at first.
 */
package com.synevik.library.ui.screens.chats_list

import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase
import com.synevik.library.ui.models.chat.ChatCreationThreshold
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.utils.logger.HcLogger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Listens for the chat creation thresholds changes and emits current
 * threshold state (if enabled) or indicates that chat creation not allowed instantly.
*/
@OptIn(ExperimentalCoroutinesApi::class)
internal class ChatsThresholdWarden(
    private val scope: CoroutineScope,
    delegate: ChatsUpdatesDelegate,
    private val customerInitializedUseCase: HcCustomerInitializedUseCase,
    private val chatsCreationThresholdUseCase: HcGetChatsCreationThresholdUseCase,
    private val logger: HcLogger,
) : CoroutineScope by scope {

    /**
     * A newer check cancels any countdown still running for the previous one, because
     * flatMapLatest keeps only the latest inner flow.
     */
    val allowedState: Flow<ChatCreationAllowedState> = delegate.thresholdChecks
        .map { data ->
            val threshold = when {
                // This is tested before data, so an uninitialized customer gets the -1/-1
                // threshold even when data is null; that threshold has a negative delay and yields
                // Allowed at once.
                !customerInitializedUseCase.isCustomerInitialized() -> {
                    ChatCreationThreshold(-1, -1)
                }

                // With no threshold, the flow below emits only Unknown.
                data == null -> null

                else -> {
                    chatsCreationThresholdUseCase(
                        creationTime = data.lastChatCreationTime,
                        creationTimes = data.customerChatsCreationTimes
                    )
                }
            }
            threshold
        }
        .flatMapLatest { threshold: ChatCreationThreshold? ->
            flow<ChatCreationAllowedState> {
                if (threshold == null) {
                    emit(ChatCreationAllowedState.Unknown)
                } else {
                    var remainingTime = threshold.creationDelayMillis
                    val chatExcessCount = threshold.chatExcessCount
                    // isAllowed only feeds the debug log; the emissions below depend on
                    // remainingTime alone.
                    val isAllowed = chatExcessCount < 0 && remainingTime <= 0L

                    logger.apply {
                        debug(LOG_TAG, "Called with data: $threshold, allowed: $isAllowed")
                        if (remainingTime > 0L) {
                            // The division is integer division, so 2500 ms is logged as 2s.
                            requireMessage(
                                "Chat creation is disallowed for $chatExcessCount chats" +
                                        ". Timer started for ${remainingTime / ONE_SECOND}s"
                            )
                        }
                    }

                    // Example: a delay of 2500 ms emits NotAllowed(2500), NotAllowed(1500) and
                    // NotAllowed(500), one second apart. The remaining time then reaches -500, and
                    // Allowed follows.
                    while (remainingTime > 0) {
                        emit(ChatCreationAllowedState.NotAllowed(remainingTime))
                        delay(ONE_SECOND)
                        remainingTime -= ONE_SECOND
                    }
                    emit(ChatCreationAllowedState.Allowed)
                }
            }
        }
        .stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = ChatCreationAllowedState.Unknown
        )

    /**
     * This is the same flow instance as allowedState, exposed under a second name.
     */
    val state: Flow<ChatCreationAllowedState> = allowedState

    companion object {
        private const val ONE_SECOND = 1000L
        private const val LOG_TAG = "ChatsThresholdWarden"
    }
}
