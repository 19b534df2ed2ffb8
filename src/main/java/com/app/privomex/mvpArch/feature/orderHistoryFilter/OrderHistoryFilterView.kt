/*
 * Filter screen contract: show a list of any element type, or a message.
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter

import com.app.foodmandu.feature.shared.base.BaseView

interface OrderHistoryFilterView : BaseView {
    fun showRestaurants(arrayList: List<*>)
    fun showMessage6(message: String)
}
