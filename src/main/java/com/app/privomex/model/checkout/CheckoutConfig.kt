/*
 * Gson-mapped bundle of checkout options: delivery dates, payment methods, addresses, a delivery
 * message, a default delivery time and payment banners.
 */
package com.app.foodmandu.model.checkout

import com.app.foodmandu.model.deliveryDateTime.AvailableDate
import com.app.foodmandu.model.restaurant.PaymentPromoBanner
import com.google.gson.annotations.SerializedName

class CheckoutConfig(
    @SerializedName("AvailableDates")
    var availableDateList: List<AvailableDate>? = null,

    @SerializedName("PaymentMethods")
    var paymentMethodList: List<PaymentObj>? = null,

    @SerializedName("Addresses")
    var addressList: List<UserAddress>? = null,

    @SerializedName("DeliveryTargetMsg")
    var deliveryTargetMsg: String? = null,

    @SerializedName("DefaultDeliveryTime")
    var defaultDeliveryTime: DefaultDeliveryTime? = null,

    @SerializedName("paymentBanner")
    var paymentBanner: List<PaymentPromoBanner>? = emptyList()
)
