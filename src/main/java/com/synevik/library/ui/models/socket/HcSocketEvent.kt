package com.synevik.library.ui.models.socket

/** One socket event in the debug status: its name and when it came. */
data class HcSocketEvent(
    val name: String,
    val timestamp: Long = System.currentTimeMillis()
)
