/*
 * Bundles store menu categories, products and favourite products into one value; any list the
 * caller omits stays null.
 */
package com.app.foodmandu.model.viewModel.foodMenu

import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem

class StoreFoodMenuVM(
    val menuCategoryList: ArrayList<StoreCategoryResponseItem>? = null,
    val productList: ArrayList<StoreProductsItem>? = null,
    val foodMenuListFavourite: ArrayList<StoreProductsItem>? = null
)
