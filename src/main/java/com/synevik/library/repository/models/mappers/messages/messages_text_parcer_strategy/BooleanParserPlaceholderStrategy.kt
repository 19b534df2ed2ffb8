package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

/** A bot's yes/no field: "true"/"false" (or "yes"/"no", "1"/"0") kept as a Boolean. */
class BooleanParserPlaceholderStrategy : DefaultParserPlaceholderStrategy() {

    override fun format(text: String): String {
        val value = when (text.trim().lowercase()) {
            "true", "yes", "1" -> true
            "false", "no", "0" -> false
            else -> null
        }
        formattedText = value ?: text
        return text
    }
}
