package handlers

// Ignores what it gets (a logged click whose sending failed is not retried); the number tells the uses apart.
class NoArgHandler(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (value as? Throwable)?.printStackTrace()
        return Unit
    }
}
