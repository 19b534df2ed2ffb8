/*
 * Gson model for one questionnaire entry, where any key missing from the JSON keeps its default
 * value.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

/**
 * Because value is typed Any, Gson gives a String, Double, Boolean, list or map, depending on the
 * JSON value.
 */
data class QuestionariesItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String = "",

    @SerializedName("type")
    val type: String?="",

    @SerializedName("value")
    val value: Any?="",

    @SerializedName("default_value")
    val defaultValue: String?="",

    @SerializedName("options")
    val options: String? = "",

)
