package com.synevik.library.ui.models.socket

data class HcSocketStatus(
    val isConnected: Boolean = false,
    val connectionsCount: Int = 0,
    val isUserEventsSubscribed: Boolean = false,
    val isOrganizationEventsSubscribed: Boolean = false,
    val events: List<HcSocketEvent> = emptyList()
) {
    /** The status's fields, a "name: value" line each, for the chat's debug message. */
    fun asLines(): List<String> = listOf(
        "connected: $isConnected",
        "connections: $connectionsCount",
        "user events subscribed: $isUserEventsSubscribed",
        "organization events subscribed: $isOrganizationEventsSubscribed",
    )
}
