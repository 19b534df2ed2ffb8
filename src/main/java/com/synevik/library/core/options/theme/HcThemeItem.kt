package com.synevik.library.core.options.theme

/** A part of the chat theme that may use the host's own main colour instead of the SDK's. */
interface HcThemeItem {
    var usesCustomMainColor: Boolean
    var customMainColor: Int?
}
