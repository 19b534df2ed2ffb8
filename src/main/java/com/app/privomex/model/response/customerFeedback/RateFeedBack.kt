/*
 * Groups a titled set of rating questions, held both as parsed Questionaries objects and as the
 * raw questionariesJSON string, under lowercase keys.
 */
package com.app.foodmandu.model.response.customerFeedback

import com.app.foodmandu.model.orderFeedback.Questionaries
import com.google.gson.annotations.SerializedName

data class RateFeedBack(
    @SerializedName("questionaries")
    var questionaries: List<Questionaries>? = null,
    @SerializedName("questionariesJSON")
    val questionariesJSON: String? = null,
    @SerializedName("title")
    var title: String? = null
)
