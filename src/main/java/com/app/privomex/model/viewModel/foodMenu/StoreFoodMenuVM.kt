package com.app.privomex.model.viewModel.foodMenu

import com.app.privomex.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.privomex.model.restaurant.storeProduct.StoreProductsItem

class StoreFoodMenuVM(
    val menuCategoryList: ArrayList<StoreCategoryResponseItem>? = null,
    val productList: ArrayList<StoreProductsItem>? = null,
    val foodMenuListFavourite: ArrayList<StoreProductsItem>? = null
)
