package checkout.presenter

import com.melderel.checkout.helper.PaymentPreference
import util.observable.ListenerList

// The checkout screen as its presenter drives it: the ways of paying, the selected one, its button.
interface CheckoutView {
    fun showProgress()
    fun packageName(): String
    fun closeCheckout()
    fun setLoading(loading: Boolean)
    fun showPaymentPreferences(preferences: List<PaymentPreference>)
    fun setSelectorVisible(visible: Boolean)
    fun bindPreferenceItems(preferences: List<PaymentPreference>): ListenerList<Map<String, Any>>
    fun setPreferenceSelected(value: String, selected: Boolean)
    fun buttonBinding(position: Int): ListenerList<Int>
    fun bindSelectionText(): ListenerList<Any>
    fun setButtonEnabled(enabled: Boolean)
    fun setMerchantKey(key: String)
}
