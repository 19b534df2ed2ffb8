package menulambdas

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Hands an Rx value to the function it wraps: as a flat-map function (the function returns the next single)
// or as a consumer. The number only tells the wrapped lambdas apart.
class MenuFunction(private val target: Any?, private val id: Int) : Function<Any?, SingleSource<Any?>>, Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any?> = (target as (Any?) -> Any?).invoke(value) as SingleSource<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
