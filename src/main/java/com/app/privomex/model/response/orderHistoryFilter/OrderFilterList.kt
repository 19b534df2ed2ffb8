package com.app.foodmandu.model.response.orderHistoryFilter

import com.google.gson.annotations.SerializedName

data class OrderFilterList(
    @SerializedName("Address")
    val address: String?,
    @SerializedName("VendorId")
    val vendorId: String?,
    @SerializedName("VendorName")
    val vendorName: String?
)
