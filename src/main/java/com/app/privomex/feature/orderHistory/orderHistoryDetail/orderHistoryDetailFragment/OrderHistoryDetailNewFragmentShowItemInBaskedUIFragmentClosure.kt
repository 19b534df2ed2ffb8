package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.mvpArch.feature.cart.existingItems.OnExistingItemsClickedNew

class OrderHistoryDetailNewFragmentShowItemInBaskedUIFragmentClosure(private val fragment: OrderHistoryDetailNewFragment) :
    OnExistingItemsClickedNew
