package com.synevik.library.ui.models.chat

/** State of the chat the chat screen has open. */
internal data class ChatState(
    val chatId: Int,
    val chatInfo: ChatData?,
    val isLoading: Boolean,
    val isBusy: Boolean,
    val waitingFormRequested: Boolean,
    val pendingCids: Set<String>,
    val isChatActive: Boolean,
    val agentId: Int? = null,
    val departmentId: Int? = null,
    val isBlocked: Boolean = false,
    val isWelcomeFormVisible: Boolean = false,
    val pendingMessageIds: Set<String> = emptySet(),
    val isBroadcast: Boolean = false,
) {
    /** The state's fields, a "name: value" line each, for the chat's debug message. */
    fun asLines(): List<String> = listOf(
        "chat id: $chatId",
        "loading: $isLoading",
        "busy: $isBusy",
        "active: $isChatActive",
        "agent id: $agentId",
        "department id: $departmentId",
        "blocked: $isBlocked",
        "waiting form requested: $waitingFormRequested",
        "pending cids: $pendingCids",
        "broadcast: $isBroadcast",
    )
}
