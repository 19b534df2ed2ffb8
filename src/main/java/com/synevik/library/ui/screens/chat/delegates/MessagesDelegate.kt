package com.synevik.library.ui.screens.chat.delegates

/** Holds the messages of the open chat and the panels they ask for. */
internal interface MessagesDelegate
