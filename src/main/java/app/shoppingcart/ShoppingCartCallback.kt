/*
 * Function object for shopping cart results, with its branch chosen by a constructor id. Ids 0 and
 * 2 expect a cart list and display it, while 1 and any other id expect a Throwable and show the
 * empty cart.
 */
package app.shoppingcart

import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartView

class ShoppingCartCallback(private val view: ShoppingCartView, private val callbackId: Int) : ((Any?) -> Unit) {
    override fun invoke(param: Any?) {
        when (callbackId) {
            0 -> {
                param as List<ShoppingCart>
                view.showProgress()
                // This cast succeeds only when the list is really an ArrayList; other List types
                // throw ClassCastException.
                view.showCartItems(param as ArrayList<Any?>)
            }
            1 -> {
                param as Throwable
                view.showProgress()
                view.showEmptyCart()
            }
            2 -> {
                param as List<ShoppingCart>
                view.showProgress()
                view.showCartItems(param as ArrayList<Any?>)
            }
            else -> {
                param as Throwable
                view.showProgress()
                view.showEmptyCart()
            }
        }
    }
}
