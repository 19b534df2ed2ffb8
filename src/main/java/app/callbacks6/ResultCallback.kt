package app.callbacks6

// The result lambdas an ActionDispatcher hands a value to.
typealias ResultCallback = (Any?) -> Any?
