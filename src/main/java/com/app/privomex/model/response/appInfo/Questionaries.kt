/*
 * Gson model that pairs a title with an optional list of questionnaire entries parsed from JSON.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

data class Questionaries(
    @SerializedName("questionaries")
    val questionaries: List<QuestionariesItem>? = null,
    @SerializedName("title")
    val title: String = ""
)
