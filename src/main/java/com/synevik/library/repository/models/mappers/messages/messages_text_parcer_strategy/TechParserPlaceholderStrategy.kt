/*
 * Turns a tech message into one display part, keyed by the message model rather than by the
 * incoming text. The model's text picks a formatter for rating and chat-status events.
 * Pre-rendered tech text is coloured and shown as is. Any case that yields nothing falls back to a
 * plain text part holding the raw input. Each parse with a model records the input text for
 * getLastText.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans

import com.synevik.library.R
import com.synevik.library.repository.models.mappers.messages.tech.HcChatStatusChangedFormatter
import com.synevik.library.repository.models.mappers.messages.tech.HcRequestRatingFormatter
import com.synevik.library.repository.models.mappers.messages.tech.HcSetRatingFormatter
import com.synevik.library.repository.models.mappers.messages.tech.HcTechMessageFormatter
import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.logger.HcLogger

class TechParserPlaceholderStrategy(
    private val context: Context,
    private val agentModelProvider: IAgentModelProvider,
    logger: HcLogger
) : SystemParserPlaceholderStrategyI {

    /**
     * Overwritten by every parse that has a model, so it reflects only the most recent such call
     * on this instance. It is empty until the first one.
     */
    private var currentText = ""
    override fun getLastText(): String {
        return currentText
    }

    override suspend fun parse(
        from: MessageModel.From,
        text: String,
        model: MessageModel?
    ): List<MessagePart> {
        // Returns before currentText is touched, so getLastText still reports the previous
        // message's text.
        model ?: return emptyList()
        currentText = text
        agentModelProvider.getAgentId()

        val userId = model.authorId
        val user = userId?.let { agentModelProvider.getAgentModel(it.toInt()) }
        model.tech?.agentId?.let { agentModelProvider.getAgentModel(it.toInt()) }
        // This value, not the text parameter, chooses the formatter. The parameter is used only
        // for currentText and the plain-text fallback.
        val techJson = model.text

        // If model.text is null, or the chosen branch yields null, the elvis below returns a Text
        // part with the raw input.
        val techMessage = techJson?.let {
            // Text sent along with the tech message is shown as is, in its own color
            val notResolvedString = model.tech?.text
            // Pre-rendered tech text takes precedence, so no formatter is built when it is
            // present.
            if (notResolvedString != null) {
                val spannableString = buildSpannedString {
                    inSpans(
                        ForegroundColorSpan(
                            ContextExt.getColorCompat(context, R.color.hc_color_dark)
                        )
                    ) {
                        append(notResolvedString)
                    }
                }

                return@let spannableString
            }

            // Example: "request_rating" builds HcRequestRatingFormatter. "foo" gives null, so the
            // let yields null and the fallback Text part is returned.
            val formatter: HcTechMessageFormatter? = when (techJson) {
                "set_rating" -> HcSetRatingFormatter(
                    context,
                    model
                )
                "request_rating" -> HcRequestRatingFormatter(
                    context
                )
                "chat_status_changed" -> HcChatStatusChangedFormatter(
                    context,
                    model,
                    user
                )
                else -> null
            }
            return@let formatter?.format()
        } ?: return listOf(MessagePart.Text(value = text))
        // A System part is produced only when a branch above yielded a non-null value.
        return listOf(MessagePart.System(value = techMessage))
    }
}
