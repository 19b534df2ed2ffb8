package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import java.text.DateFormat
import java.util.Date

/** A bot's date field: a time in seconds (or milliseconds) shown as a date and kept as that time. */
class DateParserPlaceholderStrategy : DefaultParserPlaceholderStrategy() {

    override fun format(text: String): String {
        val time = text.trim().toLongOrNull() ?: run {
            formattedText = text
            return text
        }
        val millis = if (time < 100_000_000_000L) time * 1000 else time
        formattedText = millis / 1000
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(millis))
    }
}
