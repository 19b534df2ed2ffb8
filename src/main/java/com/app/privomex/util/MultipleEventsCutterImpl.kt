/*
 * Runs an action only when at least one second has passed since the previous call.
 */
package com.app.foodmandu.util

import com.app.foodmandu.mvpArch.feature.more.MoreEventAction

class MultipleEventsCutterImpl() : MultipleEventsCutter {

    private var lastInvokeTime: Long = 0L

    override fun invokeThrottled(action: MoreEventAction) {
        if (System.currentTimeMillis() - lastInvokeTime >= 1_000L)
            action.invoke()

        // The timestamp is updated even for skipped calls, so taps at 600 ms intervals after the
        // first one all stay suppressed.
        lastInvokeTime = System.currentTimeMillis()
    }

}
