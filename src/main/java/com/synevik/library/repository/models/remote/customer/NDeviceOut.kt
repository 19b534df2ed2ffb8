/*
 * Nested Gson classes that serialize the device registration body. data holds the device
 * attributes, and relationships link the device to a customer and an application, each wrapped in
 * its own data object with a fixed type string. The type fields default to "devices", "customers"
 * and "applications", so callers supply only attributes and ids.
 */
package com.synevik.library.repository.models.remote.customer

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

/** The device registration body (JSON:API): the device, its customer and its application. */
internal data class NDeviceOut(
    @SerializedName("data") val data: NDeviceData?
)

internal data class NDeviceData(
    @SerializedName("attributes") val attributes: NDeviceAttributes,
    @SerializedName("relationships") val relationships: NDeviceRelationships,
    @SerializedName("type") val type: String = "devices"
)

/**
 * Every attribute is nullable. Gson leaves null fields out of the JSON unless its instance is
 * built to serialize nulls.
 */
internal data class NDeviceAttributes(
    @SerializedName("launchCount") val launchCount: Int?,
    @SerializedName("version") val version: String?,
    @SerializedName("manufacturer") val manufacturer: String?,
    @SerializedName("build") val build: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("networkType") val networkType: String?,
    @SerializedName("fcmToken") val fcmToken: String?
)

/**
 * The customer link is nullable while the application link is required, so a device body can be
 * built without a customer.
 */
internal data class NDeviceRelationships(
    @SerializedName("customer") val customer: NDeviceCustomer?,
    @SerializedName("application") val application: NDeviceApplication
)

internal data class NDeviceCustomer(@SerializedName("data") val data: NDeviceCustomerData)

internal data class NDeviceCustomerData(
    @SerializedName("attributes") val attributes: NDeviceCustomerAttributes,
    @SerializedName("type") val type: String = "customers"
)

internal data class NDeviceCustomerAttributes(
    @SerializedName("userId") val userId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("company") val company: String?
) {
    // Copies the five profile fields of an HCUser, in constructor order.
    constructor(user: HCUser) : this(user.userId, user.name, user.email, user.phone, user.company)
}

internal data class NDeviceApplication(@SerializedName("data") val data: NDeviceApplicationData)

/**
 * The application is referenced by its numeric id alone.
 */
internal data class NDeviceApplicationData(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String = "applications"
)
