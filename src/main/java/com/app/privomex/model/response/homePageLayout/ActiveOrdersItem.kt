/*
 * Describes one active order from the home page JSON, which Gson maps onto fields through their
 * serialized names.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and nullable with a null default, so absent keys stay null; the status
 * id arrives as a string.
 */
data class ActiveOrdersItem(

    @field:SerializedName("OrderId")
    var orderId: Int? = null,

    @field:SerializedName("OrderNumber")
    var orderNumber: String? = null,

    @field:SerializedName("VendorId")
    var vendorId: Int? = null,

    @field:SerializedName("VendorName")
    var vendorName: String? = null,

    @field:SerializedName("OrderStatusId")
    var orderStatusId: String? = null,

    @field:SerializedName("OrderStatus")
    var orderStatus: String? = null,

    @field:SerializedName("statusImage")
    var statusImage: String? = null
)
