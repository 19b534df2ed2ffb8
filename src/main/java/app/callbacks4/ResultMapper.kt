package app.callbacks4

// The results and errors that nobody waits for: an error is printed, anything else is dropped.
class ResultMapper(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is Throwable) {
            value.printStackTrace()
        }
    }
}
