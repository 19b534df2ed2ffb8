package checkout

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Hands a cart single's value to a one-argument callback: as the flat-map step (the
// callback returns the next single) or as the success or error consumer. kind names the call site.
class CartFunction(private val target: Any, private val kind: Int) : Function<Any?, SingleSource<Any?>>, Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any?> =
        (target as Function1<Any?, Any?>).invoke(value) as SingleSource<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }
}
