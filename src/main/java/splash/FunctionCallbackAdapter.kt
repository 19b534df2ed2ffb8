/*
 * Wraps one Kotlin function so it can be passed where RxJava 2 expects a Consumer or Function, or
 * where RxJava 1 expects an Action1. Each of the three interface methods forwards its argument to
 * that same function. The mode value is stored, but every branch in each method calls the function
 * the same way.
 */
package splash

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rx.functions.Action1

// Adapts one Kotlin function to the RxJava 2 Consumer/Function and RxJava 1 Action1 interfaces.
class FunctionCallbackAdapter(private val function: (Any) -> Any?, private val mode: Int) : Consumer<Any>, Function<Any, Any>, Action1<Any> {
    /**
     * The function's return value is dropped here and in call, so only its side effects count.
     */
    override fun accept(p1: Any) {
        when (mode) {
            0 -> function(p1)
            2 -> function(p1)
            3 -> function(p1)
            5 -> function(p1)
            6 -> function(p1)
            7 -> function(p1)
            21 -> function(p1)
            22 -> function(p1)
            23 -> function(p1)
            24 -> function(p1)
            25 -> function(p1)
            26 -> function(p1)
            27 -> function(p1)
            28 -> function(p1)
            else -> function(p1)
        }
    }

    /**
     * The result is cast to SingleSource, so the wrapped function must return one or this throws
     * ClassCastException.
     */
    override fun apply(p1: Any): Any = when (mode) {
        1 -> function(p1) as SingleSource<*>
        else -> function(p1) as SingleSource<*>
    }

    override fun call(p1: Any?) {
        val p1: Any = p1 ?: Unit // RxJava 1's RxView.clicks emits null (Void)
        when (mode) {
            8 -> function(p1)
            9 -> function(p1)
            10 -> function(p1)
            11 -> function(p1)
            12 -> function(p1)
            13 -> function(p1)
            14 -> function(p1)
            15 -> function(p1)
            16 -> function(p1)
            17 -> function(p1)
            18 -> function(p1)
            19 -> function(p1)
            else -> function(p1)
        }
    }
}
