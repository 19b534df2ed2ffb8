/*
 * Maps one store entry from the app info JSON via Gson, each property bound to its key by
 * SerializedName; Gson skips Kotlin defaults, so a missing buttonText or vendorId stays null.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

data class  StoreData (
    @SerializedName("showStoreMenu")
    val showStoreMenu : Boolean,
    @SerializedName("image")
    val image : String,
    @SerializedName("subTitle")
    val subTitle : String,
    @SerializedName("out_of_service")
    val outOfService : Boolean,

    @SerializedName("storeId")
    val storeId : String,
    @SerializedName("title")
    val title : String,
    @SerializedName("buttonText")
    var buttonText : String? = "",
    @SerializedName("vendorId")
    var vendorId : Int? = 0

)
