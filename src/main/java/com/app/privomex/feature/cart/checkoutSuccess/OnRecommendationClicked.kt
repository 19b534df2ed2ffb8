package com.app.privomex.feature.cart.checkoutSuccess

import com.app.privomex.model.checkOutRecommendation.RecommendationLink

interface OnRecommendationClicked {
    fun onRecommendationLinkClicked(link: RecommendationLink?)
}
