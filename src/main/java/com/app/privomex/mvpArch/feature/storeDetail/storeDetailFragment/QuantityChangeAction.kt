/*
 * Passes a quantity change with its product to the revamp fragment's updateCartQuantity. Every
 * kind makes the same call, so kind does not change the result.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import kotlin.jvm.functions.Function3

class QuantityChangeAction(val fragment: StoreDetailRevampFragment,
                                    val kind:Int) : Function3<Int?, String, StoreProductsItem?, Unit> {
    override fun invoke(p1: Int?, p2: String, p3: StoreProductsItem?) {
        when(kind){
            0 -> fragment.updateCartQuantity(p1, p2, p3)
            else -> fragment.updateCartQuantity(p1, p2, p3)
        }
    }
}
