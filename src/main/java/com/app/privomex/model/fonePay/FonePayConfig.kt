/*
 * Holds three nullable strings, each defaulting to empty when omitted.
 */
package com.app.foodmandu.model.fonePay

class FonePayConfig(val requestUrl: String? = "", val returnUrl: String? = "", val prn: String? = "")
