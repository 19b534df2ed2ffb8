package com.app.privomex.mvpArch.feature.shared.model

import com.app.privomex.model.checkout.CheckoutConfig
import com.app.privomex.model.response.shoppingCartTotals.GetCartTotalsResponse

data class CartCheckoutDataResponse(var checkout: CheckoutConfig? = null, var totalAmount: GetCartTotalsResponse? = null)
