/*
 * Models the nested request object that CyberSourceMain carries under the nicajsonstr key. Unlike
 * the other models here, every property is a public var that defaults to null, so code can build
 * or change an instance directly as well as have Gson fill it. Each property is marked @Expose, so
 * Gson reads and writes all of them even when set to skip unannotated fields.
 */
package com.app.foodmandu.model.cyberSource

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CyberSource : Serializable {
    /**
     * Unless the Gson instance enables serializeNulls, it leaves out null properties when
     * serializing, so any property left unset is absent from the produced JSON rather than written
     * as null.
     */
    @Expose
    @SerializedName("transaction_type")
    var transactionType: String? = null

    @Expose
    @SerializedName("transaction_uuid")
    var transactionUuid: String? = null

    @Expose
    @SerializedName("auth_trans_ref_no")
    var authTransRefNo: String? = null

    @Expose
    @SerializedName("access_key")
    var accessKey: String? = null

    @Expose
    @SerializedName("profile_id")
    var profileId: String? = null

    @Expose
    @SerializedName("bill_to_address_city")
    var billToAddressCity: String? = null

    @Expose
    @SerializedName("bill_to_forename")
    var billToForename: String? = null

    @Expose
    @SerializedName("bill_to_address_country")
    var billToAddressCountry: String? = null

    @Expose
    @SerializedName("signed_date_time")
    var signedDateTime: String? = null

    @Expose
    @SerializedName("signature")
    var signature: String? = null

    @Expose
    @SerializedName("reference_number")
    var referenceNumber: String? = null

    @Expose
    @SerializedName("locale")
    var locale: String? = null

    @Expose
    @SerializedName("bill_to_address_postal_code")
    var billToAddressPostalCode: String? = null

    @Expose
    @SerializedName("bill_to_address_state")
    var billToAddressState: String? = null

    @Expose
    @SerializedName("bill_to_address_line1")
    var billToAddressLine1: String? = null

    @Expose
    @SerializedName("bill_to_surname")
    var billToSurname: String? = null

    @Expose
    @SerializedName("bill_to_phone")
    var billToPhone: String? = null

    @Expose
    @SerializedName("currency")
    var currency: String? = null

    @Expose
    @SerializedName("bill_to_email")
    var billToEmail: String? = null

    @Expose
    @SerializedName("amount")
    var amount: String? = null

    @Expose
    @SerializedName("payment_method")
    var paymentMethod: String? = null

    /**
     * signedFieldNames and unsignedFieldNames are plain strings. This class neither checks them
     * against the properties that are set nor computes the signature.
     */
    @Expose
    @SerializedName("signed_field_names")
    var signedFieldNames: String? = null

    @Expose
    @SerializedName("unsigned_field_names")
    var unsignedFieldNames: String? = null
}
