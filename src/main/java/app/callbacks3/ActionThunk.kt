package app.callbacks3

/** An action run later with no arguments (a debounced callback, ...). */
fun interface ActionThunk {
    operator fun invoke()
}
