package com.app.foodmandu.mvpArch.feature.preferredLocation

// A result handed on to an activity (CallbackDispatcher kinds 0 and 1).
fun interface ActivityRunnable {
    /**
     * The value is untyped, so each receiver decides what it holds.
     */
    fun invoke(value: Any)
}
