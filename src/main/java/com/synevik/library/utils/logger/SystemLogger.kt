/*
 * Passes each HcLoggerApi call straight to android.util.Log at the matching priority, keeping the
 * caller's tag. The exceptions are info, which always uses HcLogger.LOG_TAG, and logException,
 * which prints the stack trace to standard error instead of Logcat.
 */
package com.synevik.library.utils.logger

import android.util.Log

internal class SystemLogger : HcLoggerApi {

    override fun debug(tag: String?, msg: String) {
        Log.d(tag, msg)
    }

    override fun debugException(tag: String?, msg: String?, e: Exception?) {
        Log.d(tag, msg, e)
    }

    override fun error(tag: String?, msg: String) {
        Log.e(tag, msg)
    }

    override fun errorWithThrowable(tag: String?, msg: String, e: Throwable?) {
        Log.e(tag, msg, e)
    }

    override fun warn(tag: String?, msg: String) {
        Log.w(tag, msg)
    }

    override fun info(msg: String) {
        Log.i(HcLogger.LOG_TAG, msg)
    }

    override fun logException(e: Exception) {
        e.printStackTrace()
    }
}
