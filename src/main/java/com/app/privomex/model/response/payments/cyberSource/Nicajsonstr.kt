/*
 * Holds the nested nicajsonstr object of CyberSourceResponse as flat strings. Each one is bound by
 * @SerializedName to a snake_case JSON key, so the camelCase Kotlin names differ from the names in
 * the JSON.
 */
package com.app.foodmandu.model.response.payments.cyberSource

import com.google.gson.annotations.SerializedName

/**
 * Every value, amount included, stays a String as received, so nothing here parses numbers or
 * dates. The signature, signed_date_time and both field-name lists arrive already filled in and
 * are only carried along. Gson builds this class without calling its constructor, so a key missing
 * from the JSON leaves that property null despite its non-null type.
 */
data class Nicajsonstr(
    @SerializedName("access_key")
    val accessKey: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("auth_trans_ref_no")
    val authTransRefNo: String,
    @SerializedName("bill_to_address_city")
    val billToAddressCity: String,
    @SerializedName("bill_to_address_country")
    val billToAddressCountry: String,
    @SerializedName("bill_to_address_line1")
    val billToAddressLine1: String,
    @SerializedName("bill_to_address_postal_code")
    val billToAddressPostalCode: String,
    @SerializedName("bill_to_address_state")
    val billToAddressState: String,
    @SerializedName("bill_to_email")
    val billToEmail: String,
    @SerializedName("bill_to_forename")
    val billToForename: String,
    @SerializedName("bill_to_phone")
    val billToPhone: String,
    @SerializedName("bill_to_surname")
    val billToSurname: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("profile_id")
    val profileId: String,
    @SerializedName("reference_number")
    val referenceNumber: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("signed_date_time")
    val signedDateTime: String,
    @SerializedName("signed_field_names")
    val signedFieldNames: String,
    @SerializedName("transaction_type")
    val transactionType: String,
    @SerializedName("transaction_uuid")
    val transactionUuid: String,
    @SerializedName("unsigned_field_names")
    val unsignedFieldNames: String
)
