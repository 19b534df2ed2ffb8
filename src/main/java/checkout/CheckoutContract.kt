package checkout

// What the payment form asks of its presenter.
interface CheckoutContract {
    fun submit()
}
