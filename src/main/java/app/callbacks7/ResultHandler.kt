package app.callbacks7

// The result lambdas the adapter hands a value to (StoreSearchViewCallback and the like).
typealias ResultHandler = (Any?) -> Any?
