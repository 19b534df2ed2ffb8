/*
 * Logs through SystemLogger to Logcat and, for each call that passes the level check, also
 * publishes an HcLogMessage on messageFlow. The check reads the current logLevel from
 * optionsProvider on every call, so changes to the options take effect at once. Publishing runs in
 * a coroutine on the given scope, so callers never suspend.
 */
package com.synevik.library.utils.logger

import android.util.Log
import com.synevik.library.repository.storage.local.settings.HcSdkOptionsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HcLogger internal constructor(
    private val optionsProvider: HcSdkOptionsProvider,
    private val scope: CoroutineScope
) {

    private val logger: HcLoggerApi = SystemLogger()

    /**
     * A new collector first receives up to the last seven messages; with no extra buffer, a slow
     * collector makes emit suspend inside its launched coroutine, not in the caller.
     */
    private val _messages = MutableSharedFlow<HcLogMessage>(replay = 7)
    internal val messageFlow = _messages.asSharedFlow()

    companion object {
        const val LOG_TAG = "HCLog"

        fun requireMessage(msg: String) {
        }
    }

    private fun emitMessage(type: HcLogMessageType, tag: String?, message: String, throwable: Throwable?) {
        // Each message gets its own coroutine, so logging methods return before the message
        // reaches collectors.
        scope.launch {
            _messages.emit(HcLogMessage(type, tag, message, throwable))
        }
    }

    fun debug(tag: String?, msg: String) {
        if (isLoggable(Log.DEBUG)) {
            logger.debug(tag, msg)
            emitMessage(HcLogMessageType.Debug, tag, msg, null)
        }
    }

    fun debugWithException(tag: String?, msg: String, e: Exception?) {
        if (isLoggable(Log.DEBUG)) {
            logger.debugException(tag, msg, e)
            emitMessage(HcLogMessageType.Debug, tag, msg, e)
        }
    }

    /**
     * Example: with logLevel WARN (5), debug (3) is dropped and error (6) passes; a stored 0 is
     * outside VERBOSE..ASSERT, becomes ERROR, and lets only error calls through.
     */
    private fun isLoggable(level: Int): Boolean {
        val logLevel = optionsProvider.get().logLevel
        // levels outside VERBOSE..ASSERT fall back to ERROR
        return (if (logLevel in Log.VERBOSE..Log.ASSERT) logLevel else Log.ERROR) <= level
    }

    fun error(tag: String?, msg: String) {
        if (isLoggable(Log.ERROR)) {
            logger.error(tag, msg)
            emitMessage(HcLogMessageType.Error, tag, msg, null)
        }
    }

    fun error(tag: String?, msg: String, e: Throwable?) {
        if (isLoggable(Log.ERROR)) {
            // Logcat gets only the text here; the throwable travels only in the emitted message.
            logger.error(tag, msg)
            emitMessage(HcLogMessageType.Error, tag, msg, e)
        }
    }

    /** A message that must be seen whatever the log level. */
    fun requireMessage(msg: String) {
        // There is no isLoggable check, and the text goes out at debug priority under LOG_TAG.
        logger.debug(LOG_TAG, msg)
        emitMessage(HcLogMessageType.Debug, LOG_TAG, msg, null)
    }

    fun errorWithThrowable(msg: String, e: Throwable?) {
        if (isLoggable(Log.ERROR)) {
            // Always tagged with LOG_TAG; the throwable goes to both Logcat and the flow.
            logger.errorWithThrowable(LOG_TAG, msg, e)
            emitMessage(HcLogMessageType.Error, LOG_TAG, msg, e)
        }
    }

    fun warn(tag: String?, msg: String) {
        if (isLoggable(Log.WARN)) {
            logger.warn(tag, msg)
            emitMessage(HcLogMessageType.Warn, tag, msg, null)
        }
    }
}
