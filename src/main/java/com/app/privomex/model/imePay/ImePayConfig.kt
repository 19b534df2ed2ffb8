/*
 * Immutable holder of a request URL, a return URL and a prn string, each nullable and defaulting
 * to empty.
 */
package com.app.foodmandu.model.imePay

class ImePayConfig(
    val requestUrl: String? = "",
    val prn: String? = "",
    val returnUrl: String? = ""
)
