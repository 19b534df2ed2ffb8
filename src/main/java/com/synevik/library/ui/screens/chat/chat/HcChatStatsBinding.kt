/*
 * Sends chat statistics to an HcChatStatsCollector; there is no lifecycle gating here, so the
 * caller's scope bounds collection.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.state.ChatsStateModel
import kotlinx.coroutines.flow.Flow

internal suspend inline fun Flow<ChatsStateModel>.bindChatStats(fragment: HcChatFragment) {
    collect(
            collector = HcChatStatsCollector(fragment)
    )
}
