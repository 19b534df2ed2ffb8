/*
 * Describes one tariff plan as read from JSON. It carries monthly and annual cost, counts of
 * agents, apps and emails, usage limits, and a set of feature switches, with usage counts nested
 * in Counters and visibility options in VisibilitySettings.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this through the no-argument constructor that the all-default parameters give, and
 * only keys present in the JSON replace a default. A missing cost or count therefore reads as 0,
 * the same as a real zero. A missing feature flag reads as false, so that feature shows as
 * disabled. The limit and duration fields are Any?, so they hold whatever Gson makes of the raw
 * value: a JSON 500 arrives as the Double 500.0, a JSON null as null, and an absent key leaves a
 * bare Any().
 */
data class AttributesX(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("monthly_cost")
    val monthlyCost: Int = 0,
    @SerializedName("annual_cost")
    val annualCost: Int = 0,
    @SerializedName("agents")
    val agents: Int = 0,
    @SerializedName("apps")
    val apps: Int = 0,
    @SerializedName("emails")
    val emails: Int = 0,
    @SerializedName("is_default")
    val isDefault: Boolean = false,
    @SerializedName("visibility_settings")
    val visibilitySettings: VisibilitySettings = VisibilitySettings(),
    @SerializedName("counters")
    val counters: Counters = Counters(),
    @SerializedName("hidden")
    val hidden: Boolean = false,
    @SerializedName("custom_css_enabled")
    val customCssEnabled: Boolean = false,
    @SerializedName("max_contacts_displayed")
    val maxContactsDisplayed: Any? = Any(),
    @SerializedName("max_contacts_stored")
    val maxContactsStored: Any? = Any(),
    @SerializedName("displayed_chat_history_duration")
    val displayedChatHistoryDuration: Any? = Any(),
    @SerializedName("stored_chat_history_duration")
    val storedChatHistoryDuration: Any? = Any(),
    @SerializedName("show_upgrade_notification_after_days")
    val showUpgradeNotificationAfterDays: Any? = Any(),
    @SerializedName("file_upload_enabled")
    val fileUploadEnabled: Boolean = false,
    @SerializedName("company_logo_enabled")
    val companyLogoEnabled: Boolean = false,
    @SerializedName("chat_icon_change_enabled")
    val chatIconChangeEnabled: Boolean = false,
    @SerializedName("chat_offset_changing_enabled")
    val chatOffsetChangingEnabled: Boolean = false,
    @SerializedName("operating_hours_enabled")
    val operatingHoursEnabled: Boolean = false,
    @SerializedName("offline_prechat_form_enabled")
    val offlinePrechatFormEnabled: Boolean = false,
    @SerializedName("chat_displaying_settings_enabled")
    val chatDisplayingSettingsEnabled: Boolean = false,
    @SerializedName("reply_notification_settings_enabled")
    val replyNotificationSettingsEnabled: Boolean = false,
    @SerializedName("public_api_enabled")
    val publicApiEnabled: Boolean = false,
    @SerializedName("security_secret_enabled")
    val securitySecretEnabled: Boolean = false,
    @SerializedName("manual_contacts_addition_enabled")
    val manualContactsAdditionEnabled: Boolean = false,
    @SerializedName("wide_reports_enabled")
    val wideReportsEnabled: Boolean = false,
    @SerializedName("manual_messages_enabled")
    val manualMessagesEnabled: Boolean = false,
    @SerializedName("can_hide_branding_in_popups")
    val canHideBrandingInPopups: Boolean = false,
    @SerializedName("active_popups_limit")
    val activePopupsLimit: Any? = Any(),
    @SerializedName("popups_custom_css")
    val popupsCustomCss: Boolean = false
)
