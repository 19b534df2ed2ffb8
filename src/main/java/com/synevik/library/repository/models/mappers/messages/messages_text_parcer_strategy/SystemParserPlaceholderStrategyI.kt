package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

/** The strategy that reads the placeholders of system (tech) messages. */
interface SystemParserPlaceholderStrategyI : TextParserPlaceholderStrategy
