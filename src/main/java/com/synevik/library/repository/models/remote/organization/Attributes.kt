/*
 * Holds an organization's account, billing, subscription, chat and display settings as read from
 * JSON. Gson matches each property to the snake_case key in its SerializedName annotation, and
 * nested objects go into their own model types.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson builds the object
 * through it and overwrites only the properties whose keys appear, so a missing key keeps its
 * default, such as "" or false. An explicit JSON null is stored as is, even in a non-null String.
 * The Any? fields get Gson's untyped values, so 3 becomes the Double 3.0. Each default Any() is
 * compared by identity, so two default-built instances are never equal.
 */
data class Attributes(
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("domain")
    val domain: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("custom_fields")
    val customFields: List<NCustomField> = emptyList(),
    @SerializedName("customer_authentication_secret")
    val customerAuthenticationSecret: String = "",
    @SerializedName("has_billing_account")
    val hasBillingAccount: Boolean = false,
    @SerializedName("trial_end_at")
    val trialEndAt: String = "",
    @SerializedName("billing")
    val billing: Any? = Any(),
    @SerializedName("billing_information")
    val billingInformation: Any? = Any(),
    @SerializedName("invoice_notification")
    val invoiceNotification: Boolean = false,
    @SerializedName("team_online")
    val teamOnline: Boolean = false,
    @SerializedName("chat_enabled")
    val chatEnabled: Boolean = false,
    @SerializedName("locale")
    val locale: String = "",
    @SerializedName("registered_at")
    val registeredAt: String = "",
    @SerializedName("next_payment_at")
    val nextPaymentAt: String = "",
    @SerializedName("subscription_status")
    val subscriptionStatus: String = "",
    @SerializedName("can_use_service")
    val canUseService: Boolean = false,
    @SerializedName("canceled_at")
    val canceledAt: Any? = Any(),
    @SerializedName("canceled")
    val canceled: Boolean = false,
    @SerializedName("tariff_name")
    val tariffName: String = "",
    @SerializedName("tariff_type")
    val tariffType: Int = 0,
    @SerializedName("tariff_data")
    val tariffData: TariffData = TariffData(),
    @SerializedName("social_settings")
    val socialSettings: NSocialSettings = NSocialSettings(),
    @SerializedName("operating_hours")
    val operatingHours: NOperatingHours = NOperatingHours(),
    @SerializedName("wizard_status")
    val wizardStatus: Int = 0,
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("manual_message_recipients_limit")
    val manualMessageRecipientsLimit: Int = 0,
    @SerializedName("display_generated_names")
    val displayGeneratedNames: Boolean = false,
    @SerializedName("hide_billing_alert")
    val hideBillingAlert: Boolean = false
)
