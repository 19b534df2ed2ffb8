/*
 * Contract ShoppingCartFragment implements so the cart screen can show either a list of cart rows
 * or the empty state.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import com.app.foodmandu.feature.shared.base.BaseView

interface ShoppingCartView : BaseView {
    fun showEmptyCart()
    fun showCartItems(dataList: ArrayList<Any?>)
}
