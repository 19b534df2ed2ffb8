package com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment

// Tap on a menu item's delivery label: the item's delivery target.
interface RestaurantMenuFragmentClickListener {
    fun onClick(productDeliveryTargetId: Int)
}
