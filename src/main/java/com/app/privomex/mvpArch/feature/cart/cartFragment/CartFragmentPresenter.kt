package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import R.CartFlatMapViewAction
import android.content.Context
import com.app.foodmandu.feature.shared.base.BasePresenter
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

    class RowIdComparator : Comparator<ShoppingCartTotals?> {
        override fun compare(lhs: ShoppingCartTotals?, rhs: ShoppingCartTotals?): Int {
            if (lhs != null && rhs != null) {
                if (lhs.rowId!! > rhs.rowId!!) return 1 else if (lhs.rowId!! < rhs.rowId!!) return -1
            }
            return 0
        }
    }


}
