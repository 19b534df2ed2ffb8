/*
 * Holds the detail record for one order as read from a JSON response. Gson's SerializedName
 * annotation ties each PascalCase JSON key to a Kotlin property. The class has no behaviour of its
 * own: the parser fills the read-only properties once, and other code only reads them. A property
 * can be renamed without affecting parsing as long as its annotation keeps the JSON key, but
 * changing a key string stops that field from matching the response.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

/**
 * Gson matches values by annotation key, not by parameter position. Reordering parameters leaves
 * parsing unchanged but changes componentN and breaks positional constructor calls. Properties
 * typed Any hold whatever Gson builds for the JSON value: a String, a Double for any number (5
 * arrives as 5.0), a Boolean, a map, a list, or null. Amounts are split between Int and Double.
 * For example, 12.5 under OrderSubTotal cannot be read into Int, while OrderTotal accepts it.
 * Because this is a data class, equals and hashCode compare every property, so two orders that
 * differ only in one field are unequal.
 */
data class Order(
    @SerializedName("Address")
    val address: String,
    @SerializedName("AdminNote")
    val adminNote: String,
    @SerializedName("AllowCancellation")
    val allowCancellation: Boolean,
    @SerializedName("BookMarked")
    val bookMarked: Boolean,
    @SerializedName("CancellationReason")
    val cancellationReason: String,
    @SerializedName("CancellationReasonId")
    val cancellationReasonId: Any,
    @SerializedName("CustomerIp")
    val customerIp: String,
    @SerializedName("DeliveryAddress")
    val deliveryAddress: String,
    @SerializedName("DeliveryBoyId")
    val deliveryBoyId: Int,
    @SerializedName("DeliveryBoyName")
    val deliveryBoyName: String,
    @SerializedName("DeliveryDateTime")
    val deliveryDateTime: String,
    @SerializedName("DeliveryType")
    val deliveryType: String,
    @SerializedName("EDT")
    val eDT: String,
    @SerializedName("FeedbackScore")
    val feedbackScore: Int,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("FullName")
    val fullName: Any,
    @SerializedName("IsRecurringOrder")
    val isRecurringOrder: Boolean,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("LocationLat")
    val locationLat: Double,
    @SerializedName("LocationLng")
    val locationLng: Double,
    @SerializedName("OrderCashBack")
    val orderCashBack: Int,
    @SerializedName("OrderDate")
    val orderDate: String,
    @SerializedName("OrderDateFormatted")
    val orderDateFormatted: String,
    @SerializedName("OrderDeliveryCharge")
    val orderDeliveryCharge: Int,
    @SerializedName("OrderDiscount")
    val orderDiscount: Int,
    @SerializedName("OrderFeedbackId")
    val orderFeedbackId: Int,
    @SerializedName("OrderId")
    val orderId: Int,
    @SerializedName("OrderNotGiven")
    val orderNotGiven: Boolean,
    @SerializedName("OrderNote")
    val orderNote: String,
    @SerializedName("OrderNumber")
    val orderNumber: String,
    @SerializedName("OrderPlacedByUser")
    val orderPlacedByUser: Any,
    @SerializedName("OrderPlacedDateTime")
    val orderPlacedDateTime: String,
    @SerializedName("OrderPreparationDateTime")
    val orderPreparationDateTime: String,
    @SerializedName("OrderServiceCharge")
    val orderServiceCharge: Int,
    @SerializedName("OrderStatus")
    val orderStatus: String,
    @SerializedName("OrderStatusId")
    val orderStatusId: String,
    @SerializedName("OrderSubTotal")
    val orderSubTotal: Int,
    @SerializedName("OrderSubTotalAfterDiscount")
    val orderSubTotalAfterDiscount: Int,
    @SerializedName("OrderSubTotalAfterServiceCharge")
    val orderSubTotalAfterServiceCharge: Int,
    @SerializedName("OrderTax")
    val orderTax: Double,
    @SerializedName("OrderTotal")
    val orderTotal: Double,
    @SerializedName("OrderTotalAfterTax")
    val orderTotalAfterTax: Double,
    @SerializedName("OrderVerifiedByUser")
    val orderVerifiedByUser: Any,
    @SerializedName("OrderVerifiedDateTime")
    val orderVerifiedDateTime: String,
    @SerializedName("Organization")
    val organization: String,
    @SerializedName("PaymentMethod")
    val paymentMethod: String,
    @SerializedName("PaymentStatus")
    val paymentStatus: String,
    @SerializedName("PhoneNumber1")
    val phoneNumber1: String,
    @SerializedName("PlacingUserId")
    val placingUserId: Int,
    @SerializedName("PreviousOrders")
    val previousOrders: String,
    @SerializedName("RecurringDaysOfWeek")
    val recurringDaysOfWeek: String,
    @SerializedName("RecurringEndDate")
    val recurringEndDate: String,
    @SerializedName("RecurringStartDate")
    val recurringStartDate: String,
    @SerializedName("RecurringTime")
    val recurringTime: String,
    @SerializedName("ShippingAddressId")
    val shippingAddressId: Int,
    @SerializedName("ShowReorderButton")
    val showReorderButton: Boolean,
    @SerializedName("ShowRiderSection")
    val showRiderSection: Boolean,
    @SerializedName("UserEmail")
    val userEmail: String,
    @SerializedName("UserId")
    val userId: Int,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("VAT")
    val vAT: Int,
    @SerializedName("VendorId")
    val vendorId: Int,
    @SerializedName("VendorLat")
    val vendorLat: Double,
    @SerializedName("VendorLng")
    val vendorLng: Double,
    @SerializedName("VendorLocation")
    val vendorLocation: String,
    @SerializedName("VendorLogo")
    val vendorLogo: String,
    @SerializedName("VendorMinimumOrderAmount")
    val vendorMinimumOrderAmount: Int,
    @SerializedName("VendorName")
    val vendorName: String,
    @SerializedName("VendorServiceCharge")
    val vendorServiceCharge: Int,
    @SerializedName("VerifyingUserId")
    val verifyingUserId: Int
)
