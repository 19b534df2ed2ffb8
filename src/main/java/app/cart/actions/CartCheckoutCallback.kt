/*
 * Routes one UI callback from the checkout screen to CartCheckoutFragment. The constructor's type
 * decides what the incoming value is: entered text, a product id, a payment object or a payment
 * list position. Type 2 and any unlisted type open the rider tip bottom sheet. Type 1 also reaches
 * the presenter by building a ReactiveTaskDispatcher for the matching cart item. The fragment must
 * still be attached, since some branches call requireActivity or requireFragmentManager.
 */
package app.cart.actions

import android.view.View
import app.callback.ReactiveTaskDispatcher
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.checkout.PaymentObj
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.Util

class CartCheckoutCallback(
    val fragment : CartCheckoutFragment,
    val type: Int
) : Function1<Any?, Any> {


    /**
     * Always returns Unit. The argument is cast inside each branch, so a value of the wrong class
     * for the chosen type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any {

        when (type) {
            0 -> {
            fragment.onTextEntered(p1 as String)

            // Hides the keyboard after the text has been handed to the fragment, using a new View
            // built from the fragment's context.
            KeyboardUtils(fragment.requireActivity()).hideKeyboard(View(fragment.context))
        }
            1 ->

            {
                val obj = p1 as Int?
                fragment.hideProgress()

                // Progress is hidden before this check, so a logged-out user still sees it
                // dismissed before the early return.
                if (!Util.isLoggedIn())
                    return Unit
                // A null id, or no cart row for that product, leaves cartItem null, and the also
                // block then does nothing.
                val cartItem = if (obj != null) CartItem.getCartByProductId(obj) else null
                cartItem?.also {
                    val presenter = fragment.presenter as CartCheckoutPresenter
                    val restaurantId = fragment.restaurant
                        ?.restaurantId?.toInt()
                    // ifViewAttached runs the dispatcher only while the presenter has a view. The
                    // task carries the cart item's ids, the restaurant id parsed to Int (null when
                    // no restaurant is set) and the fixed code 6.
                    presenter.ifViewAttached(
                        ReactiveTaskDispatcher(
                            presenter,
                            it.shoppingCartItemId,
                            restaurantId,
                            it.shoppingCartId,
                            it.productId,
                            6
                        )
                    )
                }

            }

            2 -> {
                RiderTipBottomSheetFragment(fragment, fragment.riderTip).show(
                    fragment.requireFragmentManager(), "RiderTipBottomSheet"
                )
            }

            3 -> {
                fragment.onPaymentSelected(p1 as PaymentObj)
            }

            4 -> {
                val integer = p1 as Int
                val pos = integer
                fragment.selectedPaymentPosition = integer

                // A null entry at that position gives payment id 0, and an index outside
                // paymentList throws. For example, position 2 holding a payment with paymentId 5
                // stores 2 and 5, then updates the method with the current total.
                fragment.selectedPaymentId = (fragment.paymentList[pos] as PaymentObj?)?.paymentId ?: 0
                val total = fragment.totalAmount
                fragment.updatePaymentMethod(fragment.selectedPaymentId, total)
            }

            else -> {
                RiderTipBottomSheetFragment(fragment, fragment.riderTip).show(
                    fragment.requireFragmentManager(), "RiderTipBottomSheet"
                )
            }
        }
        return Unit
    }
}
