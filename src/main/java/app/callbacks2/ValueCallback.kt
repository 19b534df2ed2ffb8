package app.callbacks2

// The lambdas a DispatchingCallback hands a value to from an rx.functions.Action1 call.
typealias ValueCallback = (Any?) -> Any?
