/*
 * Single-method callback, usable as a lambda, that receives a possibly null recommendation link.
 */
package com.app.foodmandu.feature.cart.checkoutSuccess

import com.app.foodmandu.model.checkOutRecommendation.RecommendationLink

fun interface OnRecommendationClicked {
    fun onRecommendationLinkClicked(link: RecommendationLink?)
}
