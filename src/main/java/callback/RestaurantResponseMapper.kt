package callback

import emitters.emitOutcome

// kind 1: hands the store detail answer to the single's emitter (its body, or the server's error).
class RestaurantResponseMapper(private val emitter: Any?, private val repository: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        emitOutcome(emitter, value)
        return Unit
    }
}
