/*
 * Top-level home page payload: category and layout lists plus an out-of-service flag.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.google.gson.annotations.SerializedName

/**
 * outOfService defaults to false, so a missing key reads as in service.
 */
data class HomePageLayoutResponse(

    @field:SerializedName("categories")
    val categories: List<Categories>? = null,

    @field:SerializedName("layouts")
    val layouts: List<Layouts>? = null,

    @field:SerializedName("out_of_service")
    val outOfService: Boolean = false
)
