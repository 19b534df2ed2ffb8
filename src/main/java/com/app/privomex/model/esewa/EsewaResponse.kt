/*
 * Gson model of an eSewa payment result that nests the message and transaction details alongside
 * merchant, product, code, amount and environment strings. Both nested types are Serializable as
 * well, so serializing the whole object does not fail on them.
 */
package com.app.foodmandu.model.esewa

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EsewaResponse : Serializable {
    @SerializedName("message")
    @Expose
    var message: EsewaMessage? = null

    @SerializedName("transactionDetails")
    @Expose
    var transactionDetails: EsewaTransactionDetails? = null

    @SerializedName("merchantName")
    @Expose
    var merchantName: String? = null

    @SerializedName("productName")
    @Expose
    var productName: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("productId")
    @Expose
    var productId: String? = null

    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    @SerializedName("totalAmount")
    @Expose
    var totalAmount: String? = null

    @SerializedName("environment")
    @Expose
    var environment: String? = null

}
