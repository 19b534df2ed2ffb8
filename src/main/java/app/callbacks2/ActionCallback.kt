package app.callbacks2

// The lambdas a DispatchingCallback hands a result to.
typealias ActionCallback = (Any?) -> Any?
