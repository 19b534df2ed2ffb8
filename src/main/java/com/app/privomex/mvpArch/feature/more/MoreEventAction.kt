package com.app.foodmandu.mvpArch.feature.more

// A click on the More screen; MultipleEventsCutter runs it at most once a second.
fun interface MoreEventAction {
    operator fun invoke()
}
