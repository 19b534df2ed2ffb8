package util

import android.util.Log

// String helpers the store page's offset listeners and the error handlers call.
object LogText {
    // Logs the value after the prefix under the tag.
    @JvmStatic
    fun logValue(value: Int, prefix: String, tag: String) {
        // No separator: prefix "y=" and value 40 log "y=40".
        Log.d(tag, prefix + value)
    }

    // An error message headed by the response code.
    @JvmStatic
    fun errorMessage(code: String, message: String): String = "$code $message"
}
