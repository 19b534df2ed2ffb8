package com.synevik.library.utils.text

import android.text.SpannableString

/** Who is typing in the chat, told to [listener] as a status line; the current user's own ids are left out. */
class TypingHandler(private val listener: Listener) {

    interface Listener {
        fun onStatusChanged(newStatus: SpannableString)
    }

    /** Ids of the current user, whose own typing is not shown. */
    val currentUserIds = HashSet<Int>()

    /** Someone typing: [status] is shown unless [userId] is the current user's. */
    fun onTyping(userId: Int, status: CharSequence) {
        if (userId in currentUserIds) return
        listener.onStatusChanged(SpannableString(status))
    }
}
