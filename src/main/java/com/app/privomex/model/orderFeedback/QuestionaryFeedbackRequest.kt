/*
 * Pairs a question id with its answer value; both start as empty strings, not null.
 */
package com.app.foodmandu.model.orderFeedback

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class QuestionaryFeedbackRequest(
    @SerializedName("id") var id: String? = "",
    @SerializedName("value") var value: String? = ""
)
