package callback

import io.reactivex.functions.Consumer

// Hands an Rx value (a store detail answer or its failure) to the lambda it wraps; the number tells the uses apart.
class ResultHandlerE(private val target: Any?, private val id: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
