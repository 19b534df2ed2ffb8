/*
 * Keeps the creation times of the customer's chats in ascending order and publishes them, with the
 * newest time, through a read-only StateFlow. Callers either replace the whole list or add one new
 * chat, and clear returns the flow to null.
 */
package com.synevik.library.ui.screens.chats_list.delegates

import android.content.SharedPreferences
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the creation times of the customer's chats, from which the chat creation
 * threshold is checked each time they change.
 */
internal class ChatsUpdatesDelegate(
    private val coroutineScope: CoroutineScope,
    private val hcLoadChatUseCase: HcLoadChatUseCase,
    private val logger: HcLogger,
    private val observeCurrentChatState: HcObserveCurrentChatStateUseCase,
    private val sp: SharedPreferences,
) : CoroutineScope by coroutineScope {

    data class ThresholdData(
        val lastChatCreationTime: Long,
        val customerChatsCreationTimes: List<Long>
    )

    /**
     * null means no times are known yet, either before the first update or after clear.
     */
    private val thresholdData = MutableStateFlow<ThresholdData?>(null)

    val thresholdChecks: StateFlow<ThresholdData?> = thresholdData.asStateFlow()

    /** The creation times (ms) of the customer's chats, newest last. */
    fun onChatsCreationTimes(creationTimes: List<Long>) {
        val sorted = creationTimes.sorted()
        logger.debug(LOG_TAG, "Chats creation times updated: ${sorted.size}")
        /**
         * Example: [300, 100, 200] becomes [100, 200, 300] with 300 as the newest; an empty list
         * gives 0.
         */
        thresholdData.value = ThresholdData(sorted.lastOrNull() ?: 0L, sorted)
    }

    fun onChatCreated(creationTime: Long) {
        // With no data yet the list starts empty; a duplicate time is kept, not merged.
        val times = (thresholdData.value?.customerChatsCreationTimes ?: emptyList()) + creationTime
        onChatsCreationTimes(times)
    }

    fun clear() {
        thresholdData.value = null
    }

    companion object {
        private const val LOG_TAG = "ChatsUpdatesDelegate"
    }
}
