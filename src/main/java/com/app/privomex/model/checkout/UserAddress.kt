/*
 * Holds one saved address as Gson maps it from capitalized JSON keys to nullable mutable
 * properties. Every property starts null, so a key missing from the payload stays null instead of
 * failing.
 */
package com.app.foodmandu.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data Class for a User's Saved Address
 */

class UserAddress {
    /**
     * Address1 and Address2 are separate nullable fields, so code joining them must handle either
     * one being null.
     */
    @SerializedName("Address1")
    @Expose
    var address1: String? = null

    @SerializedName("Address2")
    @Expose
    var address2: String? = null

    @SerializedName("AddressLabel")
    @Expose
    var addressLabel: String? = null

    @SerializedName("Available")
    @Expose
    var available: Boolean? = null

    @SerializedName("Email")
    @Expose
    var email: String? = null

    @SerializedName("FirstName")
    @Expose
    var firstName: String? = null

    @SerializedName("FullName")
    @Expose
    var fullName: String? = null

    @SerializedName("Id")
    @Expose
    var id: Int? = null

    /**
     * Boolean? has three states: true, false, or null when the key is absent.
     */
    @SerializedName("IsDefault")
    @Expose
    var isDefault: Boolean? = null

    @SerializedName("LastName")
    @Expose
    var lastName: String? = null

    /**
     * A payload carrying only one of LocationLat or LocationLng leaves the other coordinate null.
     */
    @SerializedName("LocationLat")
    @Expose
    var locationLat: Double? = null

    @SerializedName("LocationLng")
    @Expose
    var locationLng: Double? = null

    @SerializedName("MsgTextColor")
    @Expose
    var msgTextColor: String? = null

    @SerializedName("Organization")
    @Expose
    var organization: String? = null

    @SerializedName("Phone1")
    @Expose
    var phone1: String? = null

    @SerializedName("Phone2")
    @Expose
    var phone2: String? = null

    @SerializedName("UnavailableMsg")
    @Expose
    var unavailableMsg: String? = null

    @SerializedName("UserId")
    @Expose
    var userId: Int? = null
}
