/*
 * Holds the optional targets of a promo banner link.
 */
package com.app.foodmandu.model.restaurant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * With no SerializedName annotations, Gson matches JSON keys to these exact property names.
 */
@Parcelize
data class StorePromoLink(
    val categoryId: Int? = null,
    val productId: Int? = null,
    val keyword: String? = null,
    val url: String? = null
) : Parcelable
