/*
 * Runs once on the Timer's background thread and updates suggestions from the typed text. It picks
 * its path from the static HostActivity.searchMode, then cancels its Timer.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import app.callbacks.SingleSubscriptionAction

import java.util.Timer
import java.util.TimerTask

class SearchTextTimerTask(val activity: HostActivity, val sequence: CharSequence?, val timer: Timer) :
    TimerTask() {
    override fun run() {
        // The fragment reloads with false first, whatever the mode.
        activity.suggestionFragment?.loadCachedData(false)
        // mode 0 asks the server for suggestions, mode 1 reloads the fragment's cached data
        if (HostActivity.searchMode == 0) {
            HostActivity.searchKeyword = sequence.toString()
            // The nullable cast makes a null presenter skip the request.
            val presenter = activity.presenter as HostActivityPresenter?
            if (presenter != null) {
                // For example, typing pizza gives vendor/AutoSuggest?Keyword=pizza.
                val url = "vendor/AutoSuggest?Keyword=$sequence"
                presenter.ifViewAttached(
                    SingleSubscriptionAction(
                        activity,
                        11,
                        presenter,
                        url
                    )
                )
            }
        }else if(HostActivity.searchMode == 1) {
            HostActivity.searchKeyword = sequence.toString()
            activity.suggestionFragment?.loadCachedData(true)
        }
        // Cancelling lets the Timer's thread end after this single run.
        timer.cancel()
    }
}
