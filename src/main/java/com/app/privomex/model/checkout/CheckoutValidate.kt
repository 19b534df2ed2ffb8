/*
 * Holds the fields of a checkout request as a Gson-mapped model, where each property is bound to
 * its JSON key by @SerializedName rather than by its Kotlin name, so orderid is read and written
 * as "OrderId". Key casing is mixed ("firstName" and "lastName" versus "UserPhone" and "Email"),
 * and the keys must match the server exactly.
 */
package com.app.foodmandu.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which Gson uses;
 * keys missing from the JSON therefore stay null. With default Gson settings, null properties are
 * left out when serialized. Types are not uniform: ShippingAddressId is a String but
 * BillingAddressId is a Long, and DeliveryCharge and Distance are Strings, so changing a type
 * changes the JSON sent.
 */
data class CheckoutValidate(


    @SerializedName("UserPhone")
    var userPhone: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,


    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("Phone1")
    var phone1: String? = null,

    @SerializedName("Phone2")
    var phone2: String? = null,

    @SerializedName("Organization")
    var organization: String? = null,

    @SerializedName("Address1")
    var address1: String? = null,

    @SerializedName("Address2")
    var address2: String? = null,

    @SerializedName("PaymentOption")
    var paymentOption: Int? = null,

    @SerializedName("PaymentMethodId")
    var paymentMethodId: String? = null,

    @SerializedName("DeliveryType")
    var deliveryType: String? = null,

    @SerializedName("OrderId")
    var orderid: Long? = null,

    @SerializedName("VendorId")
    var vendorId: String? = null,

    @SerializedName("ShippingAddressId")
    var shippingAddressId: String? = null,

    @SerializedName("BillingAddressId")
    var billingAddressId: Long? = null,

    @SerializedName("OrderNote")
    var orderNote: String? = null,

    @SerializedName("DeliveryDateTime")
    var deliveryDateTime: String? = null,

    @SerializedName("CustomerIp")
    var customerIp: String? = null,

    @SerializedName("DeliveryCharge")
    var deliveryCharge: String? = null,

    @SerializedName("LocationLat")
    var locationLat: Double ? = null,

    @SerializedName("LocationLng")
    var locationLng: Double? = null,

    @SerializedName("Platform")
    var platform: String? = null,

    @SerializedName("Coupon")
    var coupon: String? = null,

    @SerializedName("Reward")
    var reward: String? = null,

    @SerializedName("AppVersion")
    var appVersion: String? = null,

    @SerializedName("Distance")
    var distance: String? = null,

    @SerializedName("IsRecurringOrder")
    var isRecurringOrder: Boolean? = null,

    @SerializedName("RecurringStartDate")
    var recurringStartDate: String? = null,

    @SerializedName("RecurringEndDate")
    var recurringEndDate: String? = null,

    @SerializedName("RecurringTime")
    var recurringTime: String? = null,

    @SerializedName("RecurringDaysOfWeek")
    var recurringDaysOfWeek: String? = null


)
