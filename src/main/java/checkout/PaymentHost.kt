package checkout

// The screen that hosts the payment form; it is handed its presenter.
interface PaymentHost {
    var presenter: CheckoutPresenter?
}
