/*
 * Debounces typing. Each text change cancels the pending Timer and schedules a DelayedSearchTask
 * 500 ms later, so a search runs only after a 500 ms pause in typing.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer

class UniversalSearchActivityInitClickListenerClosure4(val activity: UniversalSearchActivity) : TextWatcher {
    var timer = Timer()
    val delay = 500L

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        timer.cancel()
        // A cancelled java.util.Timer rejects new tasks, so a fresh one is needed for each
        // keystroke.
        timer = Timer()
        timer.schedule(
            DelayedSearchTask(activity),
            delay
        )
    }
}
