/*
 * Describes one payment method as Gson maps it from JSON, and is Serializable so it can go through
 * Java serialization.
 */
package com.app.foodmandu.model.checkout

import com.app.foodmandu.model.restaurant.StorePromoBanner
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all thirteen fields, banner list included.
 */
data class PaymentObj(
        @SerializedName("Id")
        var paymentId: Int = -1,

        @SerializedName("Name")
        var paymentName: String? = null,

        @SerializedName("Active")
        var isActive: Boolean = false,

        @SerializedName("SerialNumber")
        var serial: Int = 0,

        @SerializedName("PaymentMode")
        var paymentMode: String? = null,

        @SerializedName("TestOnly")
        var testOnly: Boolean = false,

        @SerializedName("Code")
        var code: String? = null,

        @SerializedName("Icon")
        var icon: String? = null,

        @SerializedName("Description")
        var description: String? = null,

        @SerializedName("PromoText")
        var promoText: String? = null,

        @SerializedName("Default")
        var isDefault: Boolean = false,

        @SerializedName("Banner")
        var banner: List<StorePromoBanner>? = null,

        @SerializedName("Type")
        var type : String ?= null
) : Serializable
