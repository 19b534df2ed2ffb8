package com.synevik.library.ui.models.socket

data class HcSocketStatus(
    val isConnected: Boolean = false,
    val connectionsCount: Int = 0,
    val isUserEventsSubscribed: Boolean = false,
    val isOrganizationEventsSubscribed: Boolean = false,
    val events: List<HcSocketEvent> = emptyList()
)
