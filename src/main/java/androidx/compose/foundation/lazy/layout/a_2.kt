package androidx.compose.foundation.lazy.layout

import android.util.Log

// String helpers the store page's offset listeners and the error handlers call.
object a_2 {
    // Logs the value after the prefix under the tag.
    @JvmStatic
    fun A(value: Int, prefix: String, tag: String) {
        Log.d(tag, prefix + value)
    }

    // An error message headed by the response code.
    @JvmStatic
    fun o(code: String, message: String): String = "$code $message"
}
