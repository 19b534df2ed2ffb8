package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep defaults like empty strings, while explicit JSON nulls still give null.
 * sessionTime reads the sessionOutInseconds key, and the two Any trending fields hold whatever
 * maps, lists or primitives Gson builds.
 */
data class AppInfoResponse(
    @SerializedName("platform")
    val platform: String? = "",
    @SerializedName("version")
    val version: String? = "",
    @SerializedName("copyright")
    val copyright: String? = "",
    @SerializedName("phone")
    val phone: List<String>? = null,
    @SerializedName("social")
    val social: Social? = null,
    @SerializedName("notificationCount")
    val notificationCount: Int? = null,
    @SerializedName("notice")
    val notice: Notice? = null,
    @SerializedName("syneVik")
    val syneVik: SyneVik? = null,
    @SerializedName("trendingVendorSearch")
    val trendingVendorSearch: Any? = null,
    @SerializedName("trendingItemSearch")
    val trendingItemSearch: Any? = null,
    @SerializedName("forceUpdate")
    val forceUpdate: String? = "",
    @SerializedName("shakeGame")
    val shakeGame: ShakeGame? = null,
    @SerializedName("orderRating")
    val orderRating: OrderRating? = null,
    @SerializedName("covidFeedback")
    val covidFeedback: CovidFeedback? = null,
    @SerializedName("cancelTip")
    val cancelTip: CancelTip? = null,
    @SerializedName("locationLat")
    val locationLat: Double? = null,
    @SerializedName("locationLng")
    val locationLng: Double? = null,
    @SerializedName("deliverySchedule")
    val deliverySchedule: List<DeliveryScheduleItem>? = null,
    @SerializedName("showchatwindow")
    val showchatwindow: Boolean? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("sessionOutInseconds")
    val sessionTime: Int? = null,
    @SerializedName("store")
    val store: StoreData? = null
)
