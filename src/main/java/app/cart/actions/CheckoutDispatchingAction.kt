package app.cart.actions

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts the checkout callbacks of [EsewaCheckoutRequest] to RxJava: as a mapper it runs the
 * order request ([caseId] 2), as a consumer the order result or its error (3, 4).
 */
class CheckoutDispatchingAction(
    val target: Any,
    val caseId: Int,
) : Consumer<Any?>, Function<Any, SingleSource<Any?>> {

    override fun accept(it: Any?) {
        (target as (Any?) -> Any?).invoke(it)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any?> {
        return (target as (Any?) -> Any?).invoke(t) as SingleSource<Any?>
    }
}
