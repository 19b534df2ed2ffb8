/*
 * Holds one entry of a home-page layout as Gson maps it from JSON, with every field nullable and
 * defaulting to null, so keys missing from the response stay null. The items field nests a list of
 * this same type, so an entry can carry child entries to any depth.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.google.gson.annotations.SerializedName

/**
 * Gson matches SerializedName keys exactly, so layoutItemId is read only from the capitalized
 * LayoutItemId key, unlike the camel-case keys above.
 */
data class Items (
    @SerializedName("subtitle2"     ) val subtitle2     : String?           = null,
    @SerializedName("image"         ) val image         : String?           = null,
    @SerializedName("subtitle3"     ) val subtitle3     : String?           = null,
    @SerializedName("featured"      ) val featured      : Boolean?          = null,
    @SerializedName("subtitle1"     ) val subtitle1     : String?           = null,
    @SerializedName("displayOrder"  ) val displayOrder  : Int?              = null,
    @SerializedName("link"          ) val link          : Link?             = null,
    @SerializedName("extraInfo1"    ) val extraInfo1    : String?           = null,
    @SerializedName("type"          ) val type          : String?           = null,
    @SerializedName("title"         ) val title         : String?           = null,
    @SerializedName("menuId"        ) val menuId        : Int?              = null,
    @SerializedName("vendorId"      ) val vendorId      : Int?              = null,
    @SerializedName("extraInfo2"    ) val extraInfo2    : String?           = null,
    @SerializedName("logo"          ) val logo          : String?           = null,
    @SerializedName("items"         ) val items         : List<Items>?      = null,
    @SerializedName("LayoutItemId"  ) val layoutItemId : Int? = null

)
