package checkout

import com.melderel.checkout.helper.MelderelCheckOut

// Submits the payment form. The payment SDK is a stand-in here: the checkout's outcome is the one
// MelderelCheckOut reports (not paid, unless a test called completeNextPaymentForTest).
class SubmitTask(presenter: CheckoutPresenter) {
    init {
        presenter.view.setLoading(false)
        val config = presenter.config
        if (config != null) {
            MelderelCheckOut.reportOutcome(config)
        } else {
            presenter.view.showError()
        }
    }
}
