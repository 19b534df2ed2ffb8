package search

// The store search's result lambdas; the store search shows its results through its own callbacks, so none is run here.
class SearchViewCallback(private val view: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw IllegalArgumentException("No lambda of kind $kind")
}
