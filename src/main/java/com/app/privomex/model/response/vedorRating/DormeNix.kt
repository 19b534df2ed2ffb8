/*
 * Gson-mapped model of a reply object, read from the "VendorReply" key of each UserRating entry.
 */
package com.app.foodmandu.model.response.vedorRating

import com.google.gson.annotations.SerializedName

data class DormeNix(
    @SerializedName("ReplyDate")
    val replyDate: String,
    @SerializedName("VendorName")
    val vendorName: String,
    @SerializedName("ReplyMessage")
    val replyMessage: String
)
