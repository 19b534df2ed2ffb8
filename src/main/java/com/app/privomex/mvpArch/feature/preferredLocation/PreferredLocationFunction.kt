package com.app.foodmandu.mvpArch.feature.preferredLocation

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Hands Rx results to a function: kinds 0 and 1 as a consumer, kind 2 as the flatMap step.
class PreferredLocationFunction(val target: (Any?) -> Any?, val kind: Int) : Consumer<Any?>, Function<Any, SingleSource<Any?>> {

    override fun accept(value: Any?) {
        target(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any?> = target(value) as SingleSource<Any?>
}
