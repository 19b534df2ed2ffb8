/*
 * Holds the delete-account form reply as Gson decodes it, mapping each SerializedName key onto a
 * mutable property.
 */
package com.app.foodmandu.model.response.deleteAccount

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null; the ListJSON strings sit beside the
 * parsed lists.
 */
data class DeleteAccountFormResponse(
    @SerializedName("InfoTitle")
    var infoTitle: String? = null,
    @SerializedName("InfoListJSON")
    var infoListJSON: String? = null,
    @SerializedName("HasError")
    var hasError: Boolean? = null,
    @SerializedName("AlertMessage")
    var alertMessage: String? = null,
    @SerializedName("InfoList")
    var infoList: ArrayList<InfoList>? = null,
    @SerializedName("ReasonListJSON")
    var reasonListJSON: String? = null,
    @SerializedName("ReasonList")
    var reasonList: ArrayList<ReasonList>? = null
)
