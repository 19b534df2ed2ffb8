/*
 * Holds one order-history entry read from JSON, with each property bound by its SerializedName
 * annotation to the exact key, case included, that the response uses. Nearly every field is
 * read-only once built, while the bookmark flag and its id stay mutable so that state can be
 * changed on the existing object.
 */
package com.app.foodmandu.model.response.orderHistory.newTest

import com.google.gson.annotations.SerializedName

/**
 * Dates, times, the order value and OrderStatusId arrive as raw strings, so callers must parse
 * them before comparing or doing arithmetic, whereas RestaurantOrderStatusId is already an Int.
 * The BookMarkId default of 0 applies when the object is built in Kotlin code.
 * OrderPreparationDateFormatted is typed Any, so Gson stores whatever JSON kind arrives (a string,
 * a number, or a map), and readers must check its type before use.
 */
data class OrderResult(
    @SerializedName("BookMarked")
    var bookMarked: Boolean,
    @SerializedName("BookMarkId")
    var bookMarkId: Int=0,

    @SerializedName("CustomerContact1")
    val customerContact1: String,
    @SerializedName("DeliveryBoyId")
    val deliveryBoyId: Int,
    @SerializedName("DeliveryDateTime")
    val deliveryDateTime: String,
    @SerializedName("DeliveryType")
    val deliveryType: String,
    @SerializedName("EstimatedPreparationTime")
    val estimatedPreparationTime: String,
    @SerializedName("FeedbackScore")
    val feedbackScore: Double,
    @SerializedName("IsRecurringOrder")
    val isRecurringOrder: String,
    @SerializedName("LastDeliveredDate")
    val lastDeliveredDate: String,
    @SerializedName("OrderDate")
    val orderDate: String,
    @SerializedName("OrderDateFormatted")
    val orderDateFormatted: String,
    @SerializedName("OrderId")
    val orderId: String,
    @SerializedName("OrderLabel")
    val orderLabel: String,
    @SerializedName("OrderNumber")
    val orderNumber: String,
    @SerializedName("OrderPlacedTime")
    val orderPlacedTime: String,
    @SerializedName("OrderPreparationDateFormatted")
    val orderPreparationDateFormatted: Any,
    @SerializedName("OrderStatus")
    val orderStatus: String,
    @SerializedName("OrderStatusId")
    val orderStatusId: String,
    @SerializedName("OrderTotal")
    val orderTotal: Double,
    @SerializedName("OrderValue")
    val orderValue: String,
    @SerializedName("PaymentMethod")
    val paymentMethod: String,
    @SerializedName("PaymentStatus")
    val paymentStatus: String,
    @SerializedName("PickupTime")
    val pickupTime: String,
    @SerializedName("ReadyToPickupTime")
    val readyToPickupTime: String,
    @SerializedName("RequestedPreparationTime")
    val requestedPreparationTime: String,
    @SerializedName("RestaurantOrderStatus")
    val restaurantOrderStatus: String,
    @SerializedName("RestaurantOrderStatusId")
    val restaurantOrderStatusId: Int,
    @SerializedName("RowNo")
    val rowNo: Int,
    @SerializedName("ShippingAddressId")
    val shippingAddressId: Int,
    @SerializedName("UserId")
    val userId: Int,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("VendorContact1")
    val vendorContact1: String,
    @SerializedName("VendorId")
    val vendorId: Int,
    @SerializedName("VendorLocation")
    val vendorLocation: String,
    @SerializedName("VendorName")
    val vendorName: String
)
