package com.app.privomex.feature.shared.repository

import com.app.privomex.model.checkout.CheckoutConfig
import com.google.gson.reflect.TypeToken

class CheckoutConfigResponseType : TypeToken<CheckoutConfig>()
