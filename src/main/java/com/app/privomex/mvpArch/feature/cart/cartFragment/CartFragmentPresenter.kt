/*
 * Presenter for the cart fragment, where most requests run as actions through ifViewAttached, so
 * they do nothing while no view is attached. Quantity changes and removals go out as
 * PresenterViewAction objects carrying a numeric code. Cart details load through
 * CartFlatMapViewAction. Clearing deletes the vendor's basket from local ShoppingCart storage
 * before the attach check, so that deletion happens even when no view is attached.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import R.CartFlatMapViewAction
import android.content.Context
import app.shoppingcart.PresenterViewAction
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.mvpArch.feature.cartConfirm.CartConfirmInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor
import java.util.Comparator

class CartFragmentPresenter : BasePresenter<CartFragmentView>(){
    val cartFragmentInteractor = CartFragmentInteractor()
    val cartConfirmInteractor = CartConfirmInteractor()
    val shoppingCartDialogInteractor = ShoppingCartDialogInteractor()
    val shoppingCartInteractor = ShoppingCartInteractor()
    val storeDetailInteractor = StoreDetailInteractor()

    fun loadCartDetails(context: Context?, subtotal: Float, vendorId: String, restaurantName: String?){
        ifViewAttached(CartFlatMapViewAction(this, subtotal, vendorId, restaurantName, context))
    }

    /** Changes the quantity (and note) of a product in the vendor's basket on the server. */
    fun addToCart(vendorId: String?, quantity: Int, productId: Int?, cartId: Any?, note: String?) {
        // A vendorId that is not a number becomes null, and the quantity becomes a float, so "12"
        // and 3 give vendor 12 with quantity 3.0.
        val foodCart = FoodCart(vendorId?.toIntOrNull(), productId?.toString(), quantity.toFloat(), note)
        ifViewAttached(PresenterViewAction(this, foodCart, 22))
    }

    /** Removes a product from the vendor's basket on the server. */
    fun deleteProductFromCart(vendorId: String?, productId: Int?) {
        // Only the product id travels with code 24, which is the same code the store-item click
        // uses.
        ifViewAttached(PresenterViewAction(this, productId, 24))
    }

    /** Drops the basket of [vendorId] kept on this device and shows the empty basket. */
    fun clearCart(vendorId: String?, code: String?) {
        ShoppingCart.deleteByRestaurantId(vendorId)
        ifViewAttached { view -> view.showEmptyCart() }
    }

    /**
     * Sorts cart totals by ascending rowId, so 3 comes before 5. A null side counts as equal. Two
     * non-null totals must both have a rowId, or the !! throws.
     */
    class RowIdComparator : Comparator<ShoppingCartTotals?> {
        override fun compare(lhs: ShoppingCartTotals?, rhs: ShoppingCartTotals?): Int {
            if (lhs != null && rhs != null) {
                if (lhs.rowId!! > rhs.rowId!!) return 1 else if (lhs.rowId!! < rhs.rowId!!) return -1
            }
            return 0
        }
    }


}
