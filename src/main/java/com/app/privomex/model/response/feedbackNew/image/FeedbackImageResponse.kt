/*
 * Holds one feedback image's id and URL as Gson reads them from JSON.
 */
package com.app.foodmandu.model.response.feedbackNew.image

import com.google.gson.annotations.SerializedName

data class FeedbackImageResponse(

    @field:SerializedName("Id")
    val id: Int,

    @field:SerializedName("Url")
    val url: String
)
