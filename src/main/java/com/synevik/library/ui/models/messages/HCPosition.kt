package com.synevik.library.ui.models.messages

/** Where a message stands in a group of messages of one author. */
enum class HCPosition {
    FIRST,
    MIDDLE,
    LAST,
    SINGLE,
    NONE
}
