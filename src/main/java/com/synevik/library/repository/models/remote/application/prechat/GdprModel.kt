package com.synevik.library.repository.models.remote.application.prechat

/** The application's GDPR settings: consent asked on the pre-chat and offline forms, and the policy link. */
data class GdprModel(
    val policyLink: String? = null,
    val enablePrechat: Boolean = false,
    val enableOfflineForm: Boolean = false
)
