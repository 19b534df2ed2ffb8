/*
 * Logging calls that HcLogger forwards to; SystemLogger maps each one onto android.util.Log, and
 * info takes no tag.
 */
package com.synevik.library.utils.logger

internal interface HcLoggerApi {

    fun debug(tag: String?, msg: String)
    fun debugException(tag: String?, msg: String?, e: Exception?)

    fun error(tag: String?, msg: String)
    fun errorWithThrowable(tag: String?, msg: String, e: Throwable?)

    fun warn(tag: String?, msg: String)

    fun info(msg: String)

    fun logException(e: Exception)
}
