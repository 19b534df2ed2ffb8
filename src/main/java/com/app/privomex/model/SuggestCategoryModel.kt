/*
 * Holds one suggestion entry that Gson fills from the JSON keys DisplayText, Value, ValueType,
 * DisplayOrder and Item; every field is nullable and defaults to null, so an absent key leaves its
 * field null.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

data class SuggestCategoryModel(@SerializedName("DisplayText")
                                var displayText : String? = null,  @SerializedName("Value")
                                var value : String? = null,  @SerializedName("ValueType")
                                var valueType : String? = null,  @SerializedName("DisplayOrder")
                                var displayOrder : Int? = null,  @SerializedName("Item")
                                var item: String? = null
)
