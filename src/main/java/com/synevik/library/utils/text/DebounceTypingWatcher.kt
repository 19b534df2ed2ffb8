package com.synevik.library.utils.text

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.callbacks3.ActionThunk

/**
 * A TextWatcher with a built-in debounce delay. The specified [listener] is invoked once no text change
 * has occurred for [debounceDelayMs] (0.5 seconds). If a new text change occurs before the delay has passed,
 * the delay timer resets.
 *
 * @param listener The callback to be invoked after the debounce delay has passed.
 */
class DebounceTypingWatcher(internal val listener: ActionThunk) : Handler(Looper.getMainLooper()), TextWatcher {
    internal var lastChangeTime: Long = INITIAL_VALUE.toLong()
    internal val debounceDelayMs: Long = 500
    private val delayedCallback: Runnable = Runnable {
        listener()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        removeCallbacks(delayedCallback)
    }

    override fun afterTextChanged(s: Editable?) {
        lastChangeTime = System.currentTimeMillis()
        postDelayed(delayedCallback, debounceDelayMs)
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
