/*
 * Models the store detail response, with vendor details, store categories and filter options, each
 * left null when its key is missing.
 */
package com.app.foodmandu.model.restaurant

import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson reads filter options from either the "getFilterOPtion" or "getFilterOption" key, and uses
 * the last one read if both appear.
 */
data class StoreDetailResponse(
     @SerializedName("vendorDetail") val vendorDetail: VendorDetailV2Dto? = null,
     @SerializedName("categories") val categories: List<StoreCategoryResponseItem>? = null,
     @SerializedName(value = "getFilterOPtion", alternate = ["getFilterOption"])
     val filterOptions: FilterOptionResponse? = null
)
