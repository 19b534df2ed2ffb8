/*
 * Text watcher that debounces search input for StoreSearchActivity; it acts only in onTextChanged
 * and only while hasSearched is false, using the activity's mainHandler and pendingTask as shared
 * state.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import runnables.CaptionImageRunnable
import android.text.Editable
import android.text.TextWatcher

public class StoreSearchActivityInitEditTextChangeListenerClosure(private val activity: StoreSearchActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val mainHandler = activity.mainHandler
        if (!activity.hasSearched) {
            activity.loadingMore = false
            // Each keystroke cancels the task posted by the previous one, so with keys at 0 ms and
            // 200 ms only the second task runs, at 700 ms.
            activity.pendingTask?.let { data ->
                mainHandler.removeCallbacks(data)
            }
            // Debounce typing: run the search task only after input pauses
            activity.pendingTask = CaptionImageRunnable(s, activity, 1)
            mainHandler.postDelayed(activity.pendingTask!!, 500L)
        }
    }
}
