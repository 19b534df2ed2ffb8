/*
 * Describes one home-page section parsed by Gson: its title, tagline, layout, ratio, order and
 * see-more link, with content as sliders or Items.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.app.foodmandu.model.SliderObj
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers must check sliders and items separately, since a
 * section may hold either, both or neither.
 */
data class Layouts (
    @SerializedName("displayOrder" ) val displayOrder : Int?            = null,
    @SerializedName("title"        ) val title        : String?         = null,
    @SerializedName("layoutId"     ) val layoutId     : Int?            = null,
    @SerializedName("layout"       ) val layout       : String?         = null,
    @SerializedName("seeMore"      ) val seeMore      : SeeMore?        = null,
    @SerializedName("tagline"      ) val tagline      : String?         = null,
    @SerializedName("sliders"      ) val sliders      : List<SliderObj>?    = null,
    @SerializedName("items"        ) val items        : List<Items>?    = null,
    @SerializedName("ratio"        ) val ratio        : String?         = null
)
