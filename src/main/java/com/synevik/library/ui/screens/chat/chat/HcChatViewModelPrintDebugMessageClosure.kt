/*
 * Builds a debug text for one menu command and posts it into the chat as a test message. The type
 * string selects the content: the current user's data, the SDK version, the chat state, or the
 * socket status with its subscribed events. Any other value, including null, yields an "Unknown
 * debug type" text. The finished text goes through TestMessageDelegate.createTestMessage and is
 * then added through messagesDelegate.handleMessagesAdded as a one-element list.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.chat.ChatState
import com.synevik.library.ui.models.socket.HcSocketStatus
import com.synevik.library.ui.screens.chat.delegates.TestMessageDelegate
import com.synevik.library.utils.extensions.appendBold
import com.synevik.library.utils.extensions.appendHeader
import com.synevik.library.utils.extensions.appendIndentedStringList
import kotlinx.coroutines.CoroutineScope

/**
 * Prints to chat current chat info.
 *
 * @param type debug message type.
 */
internal class HcChatViewModelPrintDebugMessageClosure(
    private val type: String?,
    private val model: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This has no initializer, so each when branch must assign it exactly once; the compiler
        // rejects a new branch that leaves it unset.
        val message: String
        when (type) {
            "MENU_SHOW_USER_DATA_VALUE" -> {
                message = buildString {
                    val user = model.getCurrentUserModel()

                    appendHeader("User Info", 3)
                    // A null user gets a placeholder sentence in place of the indented list.
                    if (user == null) append("No user information available.")
                    else appendIndentedStringList { user.asLines() }
                }
            }

            "MENU_SHOW_SDK_DATA" -> {
                message = buildString {
                    appendBold("Version:")
                    append(" ").append("3.4.7")
                }
            }

            "MENU_SHOW_CHAT_STATUS" -> {
                // This reads the chat state's current value once, so the message shows the state
                // at the moment the command runs.
                val chatState: ChatState = model.chatStateFlow.value

                message = buildString {
                    appendHeader("Chat State", 3)
                    appendIndentedStringList { chatState.asLines() }
                }
            }

            "MENU_SHOW_CONNECTION_STATUS" -> {
                val status: HcSocketStatus = model.observeSocketStatusUseCase()

                message = buildString {
                    appendHeader("Socket Status", 3)
                    appendIndentedStringList { status.asLines() }
                    // The blank line separates the status lines from the Events heading.
                    appendLine()
                    appendHeader("Events", 4)

                    // With no subscribed events a placeholder is written; otherwise each event
                    // name goes on its own bulleted line.
                    if (status.events.isEmpty())
                        append("No events subscribed.")
                    else
                        status.events.forEach { eventName -> appendLine("- $eventName") }
                }
            }

            else -> {
                message = "Unknown debug type: $type"
            }
        }

        val debugMessageModel = TestMessageDelegate.createTestMessage(
            context = model,
            text = message,
        )

        model.messagesDelegate.handleMessagesAdded(listOf(debugMessageModel))
    }
}
