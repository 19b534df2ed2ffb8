package app.callbacks3

/** An action run later with no arguments (a debounced callback, ...). */
interface ActionThunk : () -> Unit
