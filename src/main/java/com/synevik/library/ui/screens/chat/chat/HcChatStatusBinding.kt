/*
 * Collects the online flag into an HcChatStatusCollector while the owner is at least STARTED,
 * building a new collector on each restart.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend inline fun LifecycleOwner.bindChatStatus(
        flow: Flow<Boolean>,
        fragment: HcChatFragment
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(
                collector = HcChatStatusCollector(fragment)
        )
    }
}
