package app.callbacks

// The click lambdas a CallbackAdapter hands an rx.functions.Action1 value to.
typealias ClickHandler = (Any?) -> Any?
