/*
 * Maps each emitted ChatWardenState to the warden's active input strategy. The bot field type
 * decides first. Without bot parameters, the lock type decides, and a closed chat also looks at
 * the rating. An active AI strategy is kept when no parameters arrive under a bot lock, or when
 * the new state selects AI again. On a switch, the old strategy's typing is cancelled, the new one
 * is stored on the warden and then activated.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.AiStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.BlockedStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.ClosedChatStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.CollectionStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.DateStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.DefaultInputStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.InputStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.PrimitiveStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.RatingStrategy

import com.synevik.library.ui.models.messages.MessageModel.BotParameters.FieldType

import kotlinx.coroutines.flow.FlowCollector

private const val TAG = "ChatWarden"

internal class StateChangedCollector(
    private val warden: ChatWarden
) : FlowCollector<ChatWardenState> {
    override suspend fun emit(value: ChatWardenState) {
        val logger = warden.logger

        val botParameters = value.botParameters
        val lock = value.chatLock

        // For example, the AI strategy is active, parameters are null and the lock is Bot: the AI
        // session continues untouched instead of falling back to BlockedStrategy.
        val isAiCommunication = warden.inputStrategy is AiStrategy
                && botParameters == null && lock is HcChatLock.Bot

        if (isAiCommunication) {
            logger.debug(TAG, "Ai communication is active")
        } else {
            logger.debug(TAG, "invalidateBotStrategy, bot parameters: $botParameters")

            // Typing is cancelled before the choice is made, even when the choice later keeps the
            // current strategy.
            warden.inputStrategy?.cancelTyping()

            val newStrategy: InputStrategy = if (botParameters != null) {
                when (botParameters.fieldType) {
                    // Boolean fields use the same collection picker as explicit collections.
                    FieldType.BOOLEAN, FieldType.COLLECTION -> {
                        CollectionStrategy(warden, value)
                    }

                    FieldType.DATE -> {
                        DateStrategy(warden, value)
                    }

                    FieldType.INT, FieldType.FLOAT, FieldType.STRING, FieldType.URL -> {
                        PrimitiveStrategy(warden, value)
                    }

                    FieldType.BLOCK_INPUT -> {
                        BlockedStrategy(warden, value)
                    }

                    FieldType.AI_COMMUNICATION -> {
                        AiStrategy(warden, value)
                    }

                    else -> {
                        DefaultInputStrategy(warden, value)
                    }
                }
            } else if (lock is HcChatLock.Bot) {
                // A bot lock with no pending field blocks free input.
                BlockedStrategy(warden, value)
            } else if (lock is HcChatLock.Closed) {
                // A closed chat with a rating shows the rating input. Without one, it shows the
                // plain closed state.
                if (value.rating != null) {
                    RatingStrategy(warden, value)
                } else {
                    ClosedChatStrategy(warden, value)
                }
            } else {
                DefaultInputStrategy(warden, value)
            }

            // When both the new and the current strategy are AI, the current instance is kept and
            // the new one is dropped unactivated.
            val isAiCommunication = newStrategy is AiStrategy
                    && warden.inputStrategy is AiStrategy
            if (!isAiCommunication) {
                logger.debug(TAG, "New strategy: ${newStrategy.javaClass.simpleName}")
                warden.inputStrategy?.cancelTyping()
                warden.inputStrategy = newStrategy
                // Activation runs only after the warden holds the new strategy.
                newStrategy.activate()
            }
        }
    }
}
