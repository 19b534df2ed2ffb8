package callbacks

// The lambdas the adapters hand an Rx value to (a request's result, or the token for the next request).
typealias ConsumerFunction = (Any?) -> Any?
