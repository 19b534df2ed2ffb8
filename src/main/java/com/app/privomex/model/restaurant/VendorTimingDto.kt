/*
 * One day's opening and closing times for a vendor, with a closed flag, read by Gson and
 * parcelable; every field may be null.
 */
package com.app.foodmandu.model.restaurant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorTimingDto(
    @SerializedName("day") var day: String? = null,
    @SerializedName("dayOfWeek") var dayOfWeek: Int? = null,
    @SerializedName("openingTime") var openingTime: String? = null,
    @SerializedName("closingTime") var closingTime: String? = null,
    @SerializedName("isVendorClosed") var isVendorClosed: Boolean? = null
) : Parcelable
