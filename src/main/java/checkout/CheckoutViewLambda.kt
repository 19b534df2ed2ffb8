package checkout

// The cart checkout's lambdas; the checkout screen sends its requests through its own actions, so no kind is run here.
class CheckoutViewLambda(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {
    constructor(first: Any?, kind: Int) : this(first, null, kind)

    override fun invoke(value: Any?): Any? = throw IllegalArgumentException("No lambda of kind $kind")
}
