/*
 * Keeps the newest 100 log messages tagged "HCSocketRepository" from the logger in a state flow,
 * newest first; collecting starts on construction and lasts as long as the given scope.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.utils.logger.HcLogMessage
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class LogsAccumulatorImpl(
    private val logger: HcLogger,
    private val scope: CoroutineScope
) : LogsAccumulator {

    private val mutableLogs = MutableStateFlow<List<HcLogMessage>>(emptyList())
    override val logs: StateFlow<List<HcLogMessage>> = mutableLogs.asStateFlow()

    init {
        scope.launch {
            logger.messageFlow.filter {
                it.tag == "HCSocketRepository"
            }.collect {
                // Prepending then taking 100 means that, once the list is full, each new message
                // drops the oldest one at the end.
                mutableLogs.value = (listOf(it) + mutableLogs.value).take(100)
            }
        }
    }
}
