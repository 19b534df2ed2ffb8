/*
 * Contract for running an action while dropping rapid repeat calls.
 */
package com.app.foodmandu.util

import com.app.foodmandu.mvpArch.feature.more.MoreEventAction

interface MultipleEventsCutter {

    fun invokeThrottled(action: MoreEventAction)

    companion object

}
