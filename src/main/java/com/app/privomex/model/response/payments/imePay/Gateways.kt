/*
 * Holds one payment gateway's settings as Gson reads them from JSON. Each property is bound to a
 * capitalised JSON key through @SerializedName, so renaming a Kotlin property does not change
 * which key it reads.
 */
package com.app.foodmandu.model.response.payments.imePay

import com.google.gson.annotations.SerializedName

/**
 * createOrderKEY is typed Any, so Gson fills it with whatever JSON type arrives: a JSON number
 * becomes a Double and an object becomes a map.
 */
data class Gateways(
    @SerializedName("CreateOrderKEY")
    val createOrderKEY: Any,
    @SerializedName("GatewayCode")
    val gatewayCode: String,
    @SerializedName("GatewayId")
    val gatewayId: Int,
    @SerializedName("GatewayName")
    val gatewayName: String,
    @SerializedName("IsActive")
    val isActive: Boolean,
    @SerializedName("PrivateKey")
    val privateKey: String,
    @SerializedName("ProductIdentity")
    val productIdentity: String,
    @SerializedName("ProductName")
    val productName: String,
    @SerializedName("ProductURL")
    val productURL: String,
    @SerializedName("PublicKey")
    val publicKey: String,
    @SerializedName("RequestUrl")
    val requestUrl: String,
    @SerializedName("RowNumber")
    val rowNumber: Int,
    @SerializedName("TestOnly")
    val testOnly: Boolean,
    @SerializedName("TotalCount")
    val totalCount: Int,
    @SerializedName("VerificationUrl")
    val verificationUrl: String
)
