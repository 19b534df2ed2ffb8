/*
 * Gson model for a shake game's id and show flag, with start and end kept as unparsed strings.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

data class ShakeGame(
    @SerializedName("gameId")
    val gameId: Int?=null,
    @SerializedName("show")
    val show: Boolean?=null,
    @SerializedName("start")
    val start: String?="",
    @SerializedName("end")
    val end: String?=""
)
