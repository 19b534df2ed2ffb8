/*
 * Holds one voucher entry parsed by Gson from JSON, with each property bound to the JSON key named
 * in its SerializedName annotation.
 */
package com.app.foodmandu.model.response.voucherListResponse

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that
 * property null; since all parameters have defaults, Kotlin also generates a no-argument
 * constructor that Gson can call.
 */
data class VoucherListResponse(
    @SerializedName("RowNumber") var RowNumber: Int? = null,
    @SerializedName("Id") var Id: Int? = null,
    @SerializedName("voucherId") var voucherId: Int? = null,
    @SerializedName("vendorName") var vendorName: String? = null,
    @SerializedName("voucherTitle") var voucherTitle: String? = null,
    @SerializedName("voucherSubTitle") var voucherSubTitle: String? = null,
    @SerializedName("minSpend") var minSpend: Int? = null,
    @SerializedName("maxDiscountAmount") var maxDiscountAmount: Double? = null,
    @SerializedName("discountType") var discountType: String? = null,
    @SerializedName("discountValue") var discountValue: Double? = null,
    @SerializedName("voucherStatus") var voucherStatus: String? = null,
    @SerializedName("voucherCode") var voucherCode: String? = null,
    @SerializedName("validTill") var validTill: String? = null,
    @SerializedName("voucherIcon") var voucherIcon: String? = null,
    @SerializedName("TotalCount") var TotalCount: Double? = null
)
