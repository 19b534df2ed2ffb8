package com.app.foodmandu.mvpArch.feature.more

// A tap on the More screen, run at most once a second by MultipleEventsCutter.
fun interface MoreEventAction {
    fun invoke()
}
