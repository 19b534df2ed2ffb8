package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem

// Called with the banner's product when a store banner is tapped
typealias OnBannerClick = (StoreProductsItem?) -> Unit
