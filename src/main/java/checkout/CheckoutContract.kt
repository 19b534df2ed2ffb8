package checkout

// The payment form's presenter, as its host knows it.
interface CheckoutContract
