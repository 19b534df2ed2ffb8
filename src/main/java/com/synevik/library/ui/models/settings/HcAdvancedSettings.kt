/*
 * Holds optional chat settings; shouldReadChatOnOpen defaults to false when omitted.
 */
package com.synevik.library.ui.models.settings

data class HcAdvancedSettings(
    val shouldReadChatOnOpen: Boolean = false
)
