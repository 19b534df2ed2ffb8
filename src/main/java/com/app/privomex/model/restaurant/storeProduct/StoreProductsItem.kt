/*
 * Holds one store product read from JSON by Gson and passed between Android components as a
 * Parcelable. Where alternates are listed, any of those keys fills the same property, so oldPrice
 * reads "oldprice" or "oldPrice". Properties without SerializedName, such as subCategoryId and
 * quantity, match keys by their own names. brandList nests more items of this same type.
 */
package com.app.foodmandu.model.restaurant.storeProduct

import android.os.Parcelable
import com.app.foodmandu.model.restaurant.StorePromoLink
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, including the var ones, the link and
 * each nested brandList item. Since all parameters have defaults, Kotlin emits a no-argument
 * constructor, so a key absent from the JSON keeps its default, leaving available true.
 */
@Parcelize
data class StoreProductsItem(

	@field:SerializedName("productId")
	val productId: Int? = null,

	@field:SerializedName("Keyword")
	val keyword: String? = null,

	@field:SerializedName(
		value = "oldprice",
		alternate = ["oldPrice"]
	)
	val oldPrice: Double? = null,

	@field:SerializedName("discountPercentLabel")
	val discountPercentLabel: String? = null,

	@field:SerializedName(
		value = "image",
		alternate = ["ProductImage", "productImage"]
	)
	val productImage: String? = null,

	@field:SerializedName("quantityInfo")
	val quantityInfo: String? = null,

	@field:SerializedName("available")
	val available: Boolean? = true,

	@field:SerializedName("ProductDeliveryTargetId")
	val productDeliveryTargetId: Int? = null,

	@field:SerializedName(
		value = "isFavouriteProduct",
		alternate = ["IsFavouriteProduct"]
	)
	var isFavouriteProduct: Boolean? = null,

	@field:SerializedName("tags")
	val tags: String? = null,

	@field:SerializedName("productDesc")
	val productDesc: String? = null,

	@field:SerializedName(
		value = "gridImage",
		alternate = ["ProductGridImage", "productGridImage"]
	)
	val productGridImage: String? = null,

	@field:SerializedName("price")
	val price: Double? = null,

	@field:SerializedName("itemDisplayTag")
	val itemDisplayTag: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("unitInfo")
	val unitInfo: String? = null,

	@field:SerializedName("maxCartQuantity")
	val maxCartQuantity: Int? = null,

	var subCategoryId: Int? = null,
	var type:String? = null,
	var subCategoryName:String? = null,
	var subCategoryDesc:String? = null,
	var brandList: MutableList<StoreProductsItem>? = mutableListOf(),


	@field:SerializedName("link")
	var link: StorePromoLink? = null,
	var quantity:Int?=null
) : Parcelable
