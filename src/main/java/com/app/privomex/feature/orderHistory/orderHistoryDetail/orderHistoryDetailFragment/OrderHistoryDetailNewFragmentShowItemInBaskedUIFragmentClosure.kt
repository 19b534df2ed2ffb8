/*
 * Holds the fragment as a public property and implements OnExistingItemsClickedNew with no members
 * of its own.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.mvpArch.feature.cart.existingItems.OnExistingItemsClickedNew

class OrderHistoryDetailNewFragmentShowItemInBaskedUIFragmentClosure(val fragment: OrderHistoryDetailNewFragment) :
    OnExistingItemsClickedNew
