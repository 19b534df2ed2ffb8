/*
 * Gson request body carrying a voucher code and type id under those JSON keys.
 */
package com.app.foodmandu.model.voucher

import com.google.gson.annotations.SerializedName

data class AddVoucherRequest(
    @SerializedName("voucherCode")
    var voucherCode: String? = null,
    @SerializedName("voucherTypeId")
    var voucherTypeId: String? = null
)
