package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.utils.logger.HcLogMessage
import kotlinx.coroutines.flow.StateFlow

/** Keeps the latest socket log lines for the debug screen. */
internal interface LogsAccumulator {
    val logs: StateFlow<List<HcLogMessage>>
}
