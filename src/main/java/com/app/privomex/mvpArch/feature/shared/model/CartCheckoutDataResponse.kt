/*
 * Holds checkout configuration and cart totals together; either part may be null when absent.
 */
package com.app.foodmandu.mvpArch.feature.shared.model

import com.app.foodmandu.model.checkout.CheckoutConfig
import com.app.foodmandu.model.response.shoppingCartTotals.GetCartTotalsResponse

data class CartCheckoutDataResponse(var checkout: CheckoutConfig? = null, var totalAmount: GetCartTotalsResponse? = null)
