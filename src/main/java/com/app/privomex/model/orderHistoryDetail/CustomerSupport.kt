/*
 * Support contact data: a title, a chat flag and phone numbers; @field: puts each annotation on
 * the backing field that Gson reads.
 */
package com.app.foodmandu.model.orderHistoryDetail

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class CustomerSupport(
    @field:SerializedName("title") var title: String,
    @field:SerializedName("showChatOption") var isShowChatOption: Boolean,
    @field:SerializedName("phone") var phone: List<String>
)
