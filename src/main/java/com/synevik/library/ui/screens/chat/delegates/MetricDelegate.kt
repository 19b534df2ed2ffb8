package com.synevik.library.ui.screens.chat.delegates

/** Reports what the customer does with proactive (manual and auto) messages. */
internal interface MetricDelegate {
    fun onMessageSent()
}
