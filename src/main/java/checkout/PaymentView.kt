package checkout

// The payment form as its presenter drives it.
interface PaymentView {
    fun canSubmit(): Boolean
    fun setLoading(loading: Boolean)
    fun showError()
}
