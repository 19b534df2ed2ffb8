/*
 * Gson-mapped delivery target entry; the id defaults to null, while the label, description and
 * icon strings default to empty.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

data class DeliveryScheduleItem(
    @SerializedName("ProductDeliveryTargetId") val productDeliveryTargetId: Int? = null,
    @SerializedName("TargetLabel") val targetLabel: String? = "",
    @SerializedName("TargetDesc") val targetDesc: String? = "",
    @SerializedName("TargetIcon")val targetIcon: String? = ""

)
