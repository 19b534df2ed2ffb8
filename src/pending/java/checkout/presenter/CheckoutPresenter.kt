/*
 * Loads the payment preferences from the Store config and drives the checkout view with them.
 * loadPreferences first registers the package name and a close listener, then builds the list.
 * After 500 ms it shows the list and subscribes to the view's bindings, adding each subscription
 * to one TaskQueue. selectedPosition is shared by the item-change and selection-text handlers, so
 * both report the same preference.
 */
package checkout.presenter

import com.melderel.checkout.CheckOutActivity
import com.melderel.checkout.helper.PaymentPreference
import com.melderel.utils.EmptyUtil
import com.melderel.utils.GuavaUtil
import com.melderel.utils.HandlerUtil
import com.melderel.utils.Store
import util.observable.TaskQueue

class CheckoutPresenter(activity: CheckOutActivity) : PresenterContract {
    private val view: CheckoutView = GuavaUtil.checkNotNull(activity)
    private val subscriptions = TaskQueue()
    private var selectedPosition = 0
    /**
     * A preference whose value is in this list is passed to setPreferenceSelected with true as its
     * second argument.
     */
    private val selectedValues = listOf(
        PaymentPreference.EBANKING.value,
        PaymentPreference.MOBILE_BANKING.value
    )

    init {

        activity.presenter = this
    }

    fun loadPreferences() {
        view.showProgress()
        Store.setAppPackageName(view.packageName())
        Store.setCheckoutEventListener(object: com.melderel.checkout.helper.CheckoutEventListener {
            override fun closeCheckout() {
                view.closeCheckout()
            }

        })
        view.setLoading(true)
        val config = Store.getConfig()
        val paymentPreferenceList = config.paymentPreferences
        val preferenceList = mutableListOf<PaymentPreference>()
        // A null or empty configured list falls back to five defaults in a fixed order, so in that
        // case the selector is always visible.
        if (EmptyUtil.isNull(paymentPreferenceList).not() &&
            EmptyUtil.isEmpty(paymentPreferenceList).not()
        ) {
            // Duplicates are dropped, keeping the configured order
            preferenceList.addAll(LinkedHashSet(paymentPreferenceList))
        } else {
            preferenceList.add(PaymentPreference.MELDEREL)
            preferenceList.apply {
                add(PaymentPreference.EBANKING)
                add(PaymentPreference.MOBILE_BANKING)
                add(PaymentPreference.CONNECT_IPS)
                add(PaymentPreference.SCT)
            }
        }
        HandlerUtil.delayedTask(500) {
            view.setLoading(false)
            view.showPaymentPreferences(preferenceList)
            view.setSelectorVisible(preferenceList.size > 1)
            // The change payload must hold an Int under "position" that indexes preferenceList, or
            // the cast or lookup throws.
            subscriptions.signals += view.bindPreferenceItems(preferenceList).doOnChange {
                selectedPosition = it.getValue("position") as Int
                view.setPreferenceSelected(
                    preferenceList[selectedPosition].value,
                    selectedValues.contains(preferenceList[selectedPosition].value)
                )
            }
            // This runs 1000 ms after the list is shown, so 1500 ms after the call, and each
            // button is enabled only while its binding reports a value above zero.
            HandlerUtil.delayedTask(1000) {
                for (i in 0 until preferenceList.size) {
                    subscriptions.signals += view.buttonBinding(i).doOnChange {
                        view.setButtonEnabled(it > 0)
                    }
                }
            }
            subscriptions.signals += view.bindSelectionText().doOnChange {
                view.setPreferenceSelected(
                    preferenceList[selectedPosition].value,
                    selectedValues.contains(preferenceList[selectedPosition].value)
                )
            }
            view.setMerchantKey(Store.getConfig().publicKey.removePrefix("test_"))
        }
    }

}
