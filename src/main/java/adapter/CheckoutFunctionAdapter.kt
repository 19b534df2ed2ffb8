package adapter

// The checkout's Rx adapter is the profile's RxDispatcher (17 the token's request, 18 its result, else its failure).
typealias CheckoutFunctionAdapter = profile.RxDispatcher<Any>
