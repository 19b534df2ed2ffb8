/*
 * TypeToken subclass giving Gson the CheckoutConfig target type for parsing.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.model.checkout.CheckoutConfig
import com.google.gson.reflect.TypeToken

class CheckoutConfigResponseType : TypeToken<CheckoutConfig>()
