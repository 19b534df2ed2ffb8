/*
 * One log entry as carried by HcLogger's message flow; tag and throwable may be null.
 */
package com.synevik.library.utils.logger

internal data class HcLogMessage(
    val type: HcLogMessageType,
    val tag: String?,
    val message: String,
    val throwable: Throwable?
)
