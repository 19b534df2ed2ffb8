/*
 * Lets one wrapped Function1 serve as either an RxJava Function that yields a SingleSource or as a
 * Consumer. apply casts the wrapped function to a concrete class picked by branch, invokes it and
 * casts the result to SingleSource. accept invokes it and discards the result.
 */
package app.cart.actions

import app.callback.ApiCallbackFunction
import app.privomex.lambda.DispatchFunction
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Consumer and Function; branch identifies the call site.
internal class FunctionAdapter2(private val function: Function1<Any?, Any?>, private val branch: Int) : Consumer<Any>,
    Function<Any, SingleSource<Any?>> {

    override fun apply(value: Any): SingleSource<Any?> {
        // The branch must match the wrapped function's class. For example, branch 11 needs a
        // ConfirmOrderFunction, and any unlisted branch needs an ApiCallbackFunction; a mismatch
        // throws ClassCastException.
        when (branch) {
            23, 20 ->
                return (function as SwitchFunction).invoke(value) as SingleSource<Any?>
            5, 26, 8 ->
                return (function as CartCheckoutSingleFactory).invoke(value) as SingleSource<Any?>
            11 ->
                return (function as ConfirmOrderFunction).invoke(value) as SingleSource<Any?>
            17, 2 ->
                return (function as DispatchFunction).invoke(value) as SingleSource<Any?>
            14 ->
                return (function as CartTokenFunction).invoke(value) as SingleSource<Any?>
            else -> {
                return (function as ApiCallbackFunction).invoke(value) as SingleSource<Any?>
            }
        }
    }

    override fun accept(value: Any) {
        // Every arm makes the same call, so branch has no effect on accept and each value is
        // passed through unchanged.
        when (branch) {
            12, 24, 15 ->
                function.invoke(value)
            7 ->
                function.invoke(value)
            6 ->
                function.invoke(value)
            3 ->
                function.invoke(value)
            21, 22 ->
                function.invoke(value)
            else ->
                function.invoke(value)
        }
    }

}
