/*
 * Three possible outcomes of a chat-creation check; only NotAllowed carries the remaining wait, in
 * milliseconds.
 */
package com.synevik.library.ui.screens.chats_list

sealed class ChatCreationAllowedState {
    object Unknown : ChatCreationAllowedState()
    data class NotAllowed(val remainingMillis: Long) : ChatCreationAllowedState()
    object Allowed : ChatCreationAllowedState()
}
