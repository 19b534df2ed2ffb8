/*
 * Flow collector that shows each emitted status string on the fragment through showStatus.
 */
package com.synevik.library.ui.screens.chat.chat

import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(private val fragment: HcChatFragment) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.showStatus(status = value)
    }

}
