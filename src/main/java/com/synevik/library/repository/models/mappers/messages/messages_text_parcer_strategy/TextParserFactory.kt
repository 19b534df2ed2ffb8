/*
 * Picks a placeholder strategy for a message's text and runs it. Messages from TECH always go to
 * the system strategy. Other messages are routed by the bot parameter field type, with the default
 * strategy used otherwise. parseMessageText writes the strategy's recorded text back into the
 * message, while formatText runs without a model and returns the strategy's formattedText.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageModel.BotParameters
import com.synevik.library.ui.models.messages.MessagePart

class TextParserFactory(
    private val booleanStrategy: BooleanParserPlaceholderStrategy,
    private val dateStrategy: DateParserPlaceholderStrategy,
    private val systemStrategy: SystemParserPlaceholderStrategyI,
    internal val defaultStrategy: DefaultParserPlaceholderStrategy
) {
    suspend fun parseMessageText(
        message: MessageModel,
        text: String,
        from: MessageModel.From,
        cData: BotParameters?,
    ): List<MessagePart> {
        // Origin is checked first. A TECH message whose cData field type is DATE still uses
        // systemStrategy.
        val parsingStrategy: TextParserPlaceholderStrategy =
            if (from == MessageModel.From.TECH) {
                systemStrategy
            } else {
                when (cData?.fieldType) {
                    BotParameters.FieldType.BOOLEAN -> booleanStrategy
                    BotParameters.FieldType.DATE -> dateStrategy
                    else -> defaultStrategy
                }
            }

        // Order matters here. parse reads the message first (the tech strategy keys off
        // message.text), and only afterwards is message.text replaced with the strategy's recorded
        // text.
        return parsingStrategy.parse(from, text, message).also {
            message.text = parsingStrategy.getText()
        }
    }

    suspend fun formatText(
        text: String,
        from: MessageModel.From,
        cData: BotParameters?,
    ): Any? {
        // This never routes to systemStrategy, even for TECH. The parse result is discarded and
        // only formattedText is returned.
        val parsingStrategy = when (cData?.fieldType) {
            BotParameters.FieldType.BOOLEAN -> booleanStrategy
            BotParameters.FieldType.DATE -> dateStrategy
            else -> defaultStrategy
        }
        parsingStrategy.parse(from, text, null)

        return parsingStrategy.formattedText
    }
}
