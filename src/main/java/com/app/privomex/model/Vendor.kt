/*
 * Holds one vendor entry read by Gson. Each SerializedName key ties a property to its JSON field,
 * so renaming a Kotlin property leaves parsing intact, while editing a key string stops that field
 * from being read.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all ten constructor properties.
 */
data class Vendor(

        @SerializedName("VendorLocation")
        val vendorLocation: String?,

        @SerializedName("VendorName")
        val vendorName: String?,

        @SerializedName("VendorMinOrder")
        val vendorMinOrder: Double?,

        @SerializedName("VendorLogo")
        val vendorLogo: String?,

        @SerializedName("OpeningHours")
        val openingHours: String?,

        @SerializedName("Distance")
        val distance : Float,

        @SerializedName("DeliveryDistanceStr")
        val deliveryDistanceString: String?,

        @SerializedName("DeliveryDuration")
        val estimatedTime: String?,

        @SerializedName("DeliveryCharge")
        val deliveryCharge: DeliveryCharge,

        @SerializedName("DormeNix")
        val dormeNix: String
)
