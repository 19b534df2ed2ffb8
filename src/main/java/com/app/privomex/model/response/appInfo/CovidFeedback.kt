/*
 * Gson fills a title and a list of Questionaries entries from their keys.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

data class CovidFeedback(


    @SerializedName("title")
    val title: String? = "",

    @SerializedName("questionaries")
    val questionaries: List<Questionaries>? = null
)
