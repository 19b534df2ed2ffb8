/*
 * A presenter for CartConfirmView whose only member is a comparator that orders ShoppingCartTotals
 * by rowId.
 */
package com.app.foodmandu.mvpArch.feature.cartConfirm

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.ShoppingCartTotals
import java.util.Comparator

class CartConfirmPresenter : BasePresenter<CartConfirmView>() {


    class RowIdComparator : Comparator<Any?> {

        /**
         * rowIds 3 and 5 give -1, and equal rowIds give 0. Any null argument counts as equal, and
         * an argument of another type throws ClassCastException at the cast.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            val a = o1 as ShoppingCartTotals?
            val b = o2 as ShoppingCartTotals?
            if (a != null && b != null) {
                if (a.rowId > b.rowId) return 1
                if (a.rowId < b.rowId) return -1
            }
            return 0
        }
    }

}
