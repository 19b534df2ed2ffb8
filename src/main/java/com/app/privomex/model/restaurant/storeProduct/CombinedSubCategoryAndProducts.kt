/*
 * Plain holder pairing a subcategory id and type with its products.
 */
package com.app.foodmandu.model.restaurant.storeProduct

data class CombinedSubCategoryAndProducts(
    var type: String? = null,
    val subCategoryId: Int? = null,
    val products: List<StoreProductsItem>? = null,

)
