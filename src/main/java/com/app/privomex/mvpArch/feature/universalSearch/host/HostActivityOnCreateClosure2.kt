/*
 * Every text change schedules a SearchTextTimerTask to run 500 ms later, each on its own Timer.
 * Earlier pending tasks are not cancelled, so the task for each keystroke still runs with its own
 * text.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import android.text.Editable
import android.text.TextWatcher

import java.util.Timer

class HostActivityOnCreateClosure2(val activity:HostActivity):TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The task cancels this Timer after it runs.
        val timer = Timer()
        val timerTask = SearchTextTimerTask(activity, sequence, timer)
        timer.schedule(timerTask, 500)
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
