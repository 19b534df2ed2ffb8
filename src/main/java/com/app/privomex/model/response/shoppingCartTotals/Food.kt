/*
 * Holds one food entry as Gson reads it from JSON; every property is nullable, so a key missing
 * from the JSON leaves that property null.
 */
package com.app.foodmandu.model.response.shoppingCartTotals

import com.google.gson.annotations.SerializedName

/**
 * Three properties take other JSON keys: productId fills foodId, attributesXml fills comment and
 * amount fills totalPrice, while every other property uses its own name as the key.
 */
data class Food(

        val categoryId: String?,

        @SerializedName("productId")
        val foodId: Int?,

        @SerializedName("name")
        val name: String?,

        val price: Double?,
        val oldprice: Double?,
        val description: String?,
        val isFavourite: Boolean?,
        val quantity: Float?,

        @SerializedName("attributesXml")
        val comment: String?,

        @SerializedName("amount")
        val totalPrice: Double?,

        val isVatApplicable: Boolean?,
        val serviceCharge: String?,
        val restaurantId: String?,
        val minimumOrderAmount: Float?,
        val foodImage: String?,
        val foodgridImage: String?,
        val type: String?,
        val categoryTree: String?,
        val itemDisplayTag: String?,
        val productDeliveryTargetId: Int?,
        val deliveryScheduleIcon: String?,
        val keyword: String?,
        val quantityInfo: String?,
        val available: Boolean?,
        val showItemImage: Boolean?

)
