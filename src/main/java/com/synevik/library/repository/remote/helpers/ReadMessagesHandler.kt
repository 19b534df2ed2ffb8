package com.synevik.library.repository.remote.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Gathers the ids of messages the server reports read, chat by chat, and hands each chat's
 * batch to the [listener] once no more have come for a short while.
 */
internal class ReadMessagesHandler(private val listener: Listener) {

    interface Listener {
        fun onMessagesRead(chatId: Int, messagesIds: List<Int>) = Unit
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val pending = HashMap<Int, MutableSet<Int>>()
    private val jobs = HashMap<Int, Job>()

    fun add(chatId: Int?, messageId: Int) {
        if (chatId == null) return
        synchronized(pending) {
            pending.getOrPut(chatId) { linkedSetOf() }.add(messageId)
            jobs[chatId]?.cancel()
            jobs[chatId] = scope.launch {
                delay(DEBOUNCE_MS)
                val ids = synchronized(pending) {
                    jobs.remove(chatId)
                    pending.remove(chatId)?.toList().orEmpty()
                }
                if (ids.isNotEmpty()) listener.onMessagesRead(chatId, ids)
            }
        }
    }

    fun remove(messageId: Int) {
        synchronized(pending) { pending.values.forEach { it.remove(messageId) } }
    }

    companion object {
        private const val DEBOUNCE_MS = 300L
    }
}
