package com.app.privomex.model.fonePay

class FonePayConfig(val requestUrl: String? = "", val returnUrl: String? = "", val prn: String? = "")
