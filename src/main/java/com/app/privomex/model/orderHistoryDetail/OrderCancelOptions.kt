/*
 * One selectable cancellation reason: a numeric id paired with its display title.
 */
package com.app.foodmandu.model.orderHistoryDetail

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class OrderCancelOptions(@field:SerializedName("id") var id: Int, @field:SerializedName("title") var title: String)
