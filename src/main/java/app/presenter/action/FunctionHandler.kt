package app.presenter.action

// The lambdas a DispatchingCallback hands a value to from an rx.functions.Action1 call.
typealias FunctionHandler = (Any?) -> Any?
