/*
 * The Builder collects the same four values as the data class, with the same defaults. build()
 * copies them into a new immutable HCOptions. logLevel defaults to Log.ERROR.
 */
package com.synevik.library.core.options

import android.util.Log
import androidx.annotation.Keep
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.core.options.theme.HCTheme

/** What the host app sets for the chat: its theme (or a legacy one to map), the view type, the log level. */
@Keep
data class HCOptions(
    val theme: HCTheme? = null,
    val themeLegacy: com.synevik.library.core.options.design.HCTheme? = null,
    val chatViewType: HcChatViewType? = null,
    val logLevel: Int = Log.ERROR
) {

    @Keep
    class Builder {
        private var theme: HCTheme? = null
        private var themeLegacy: com.synevik.library.core.options.design.HCTheme? = null
        private var chatViewType: HcChatViewType? = null
        private var logLevel: Int = Log.ERROR

        fun setTheme(theme: HCTheme?) = apply { this.theme = theme }
        /**
         * Kotlin picks between the two setTheme overloads by the argument's static type. A bare
         * setTheme(null) is ambiguous and does not compile, so passing null needs a typed
         * variable. Both theme fields can be set on one builder.
         */
        fun setTheme(theme: com.synevik.library.core.options.design.HCTheme?) = apply { this.themeLegacy = theme }
        fun setChatViewType(type: HcChatViewType?) = apply { this.chatViewType = type }
        fun setLogLevel(level: Int) = apply { this.logLevel = level }

        fun build() = HCOptions(theme, themeLegacy, chatViewType, logLevel)
    }
}
