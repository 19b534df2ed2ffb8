/*
 * Wraps answered questions under the key questionaries; the list starts empty rather than null.
 */
package com.app.foodmandu.model.orderFeedback

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class RateFeedBackRequest {
    @SerializedName("questionaries")
    var questionaries: List<QuestionaryFeedbackRequest> = ArrayList()
}
