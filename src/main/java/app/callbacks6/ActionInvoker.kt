/*
 * Adapts several screen callbacks to one three-argument function, where kind decides what the
 * target is and how p1 to p3 are read. Kinds 0 to 2 handle a quantity change on the favourites,
 * menu and search screens. Each records the chosen quantity and a pending flag on the screen. It
 * then either sends an add action through the presenter or removes or updates the cart item when
 * the quantity is below 1. Kind 3 opens an order's detail screen, kind 4 passes a Throwable to a
 * stored function, and every path returns Unit.
 */
package app.callbacks6

import app.shoppingcart.PresenterViewAction
import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.CoroutineContext

class ActionInvoker : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Values outside 0 to 4 match no branch and simply return Unit.
     */
    val kind: Int
    val target: Any?

    constructor(fragment: Any?, kind: Int) {
        this.kind = kind
        this.target = fragment
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val kind = this.kind
        val fragment = this.target
        when (kind) {
            0 -> {
                val fragment = fragment as StoreMenuFavouriteFragment
                val s = p1 as Int?
                val quantity = p2 as String
                val storeProductsItem = p3 as StoreProductsItem?
                fragment.showLoading()

                // These are set before the presenter action is queued, so they are already in
                // place when that action runs.
                fragment.selectedQuantity = quantity
                fragment.addToCartPending = true

                // quantity must be a numeric string, or toInt throws NumberFormatException: "2"
                // sends action 10 through ifViewAttached, which does nothing when no view is
                // attached, while "0" removes the item.
                if (quantity.toInt() >= 1) {
                    val pres = fragment.getPresenter() as StoreMenuFavouritePresenter
                    pres.ifViewAttached(PresenterViewAction(pres, s, 10))

                } else {
                    fragment.removeFromCart(s)
                }
                return Unit
            }
            1 -> {
                val fragment = fragment as StoreMenuFragment
                val s = p1 as Int?
                val quantity = p2 as String

                val subCatPos = p3 as Int?

                fragment.showLoading()

                // A logged-out user gets the login prompt and a logged-in user who is offline gets
                // the no-internet dialog; both cases then undo the showLoading called just above.
                if (!Util.isLoggedIn() || !Util.isNetworkConnected(fragment.requireActivity()))
                {
                    if (Util.isLoggedIn()) Util.showNoInternetDialog(fragment.context) else fragment.showLoginPrompt()
                    Util.dismissProgress()
                    fragment.hideLoading()
                } else {
                    fragment.quantity = quantity
                    fragment.subCategoryPosition = subCatPos

                    fragment.addToCartPending = true

                    // As in kind 0, a value of 1 or more sends presenter action 11, and anything
                    // below removes the item.
                    if (quantity.toInt() >= 1) {
                        val pres = fragment.getPresenter() as StoreMenuPresenter
                        pres.ifViewAttached(PresenterViewAction(pres, s, 11))

                    } else {
                        fragment.removeFromCart(s)
                    }
                }


                return Unit
            }
            2 -> {
                val fragment = fragment as StoreSearchActivity
                val s = p1 as Int?
                val quantity = p2 as String
                val storeProductsItem = p3 as StoreProductsItem?
                fragment.pendingQuantity = quantity
                fragment.autoAddToCart = true
                if (quantity.toInt() >= 1) {
                    val pres = fragment.getPresenter() as StoreSearchPresenter
                    pres.ifViewAttached(PresenterViewAction(pres, s, 15))

                } else {
                    // For a quantity below 1 the search screen updates the item instead of
                    // removing it.
                    fragment.updateCartItem(s)
                }
                return Unit
            }
            3 -> {
                val fragment = fragment as OrderHistoryFragmentNew
                val position = p1 as Int
                val status = p2 as OrderStatus?
                val orderId = p3 as String?
                Routes.openOrderHistoryDetail(fragment.context as AppCompatActivity, orderId)
                return Unit
            }
            4 -> {
                // The target is cast to a one-argument function without a check; p2 is ignored and
                // p3 is only read.
                val function = fragment as (Any?) -> Any?
                val cause = p1 as Throwable?
                val context = p3 as CoroutineContext?
                function.invoke(cause)
                return Unit
            }
        }
        return Unit
    }


}
