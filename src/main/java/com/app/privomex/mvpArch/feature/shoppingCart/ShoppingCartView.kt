package com.app.privomex.mvpArch.feature.shoppingCart

import com.app.privomex.feature.shared.base.BaseView

interface ShoppingCartView : BaseView {
    fun showEmptyCart()
    fun showCartItems(dataList: ArrayList<Any?>)
}
