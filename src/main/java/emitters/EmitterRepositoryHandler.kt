package emitters

// A request's answer (or failure) handed on to the single's emitter; the repository, when given, only
// tells the requests apart, as does the number.
class EmitterRepositoryHandler(private val emitter: Any?, private val repository: Any?, private val id: Int) : (Any?) -> Any? {
    constructor(emitter: Any?, id: Int) : this(emitter, null, id)

    override fun invoke(value: Any?): Any? {
        emitOutcome(emitter, value)
        return Unit
    }
}
