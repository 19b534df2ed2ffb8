package com.synevik.library.utils.text

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that tells [listener] when the user starts typing, and again when no text change
 * has occurred for a second; every change also tells whether the send button may be enabled.
 */
class ThrottleTypingWatcher(internal val listener: Listener) : Handler(Looper.getMainLooper()), TextWatcher {

    interface Listener {
        fun onTypingChanged(isTyping: Boolean)
        fun updateSendEnabled(isEnabled: Boolean)
    }

    internal var isTyping = false
    internal var lastChangeTime: Long = 0
    private val stopDelayMs: Long = 1000
    private val stopCallback: Runnable = Runnable {
        if (System.currentTimeMillis() > lastChangeTime + stopDelayMs - 500) {
            isTyping = false
            listener.onTypingChanged(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener.updateSendEnabled(!s.isNullOrBlank())
    }

    override fun afterTextChanged(s: Editable?) {
        lastChangeTime = System.currentTimeMillis()
        if (!isTyping) {
            isTyping = true
            listener.onTypingChanged(true)
        }
        removeCallbacks(stopCallback)
        postDelayed(stopCallback, stopDelayMs)
    }
}
