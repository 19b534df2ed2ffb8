package app.callback

import io.reactivex.functions.Consumer

// A request's success or error handed to the wrapped function; the number only tells the requests apart.
class CallbackConsumer(private val function: Function1<*, *>, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?)(value)
    }
}
