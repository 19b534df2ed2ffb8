/*
 * Declares RecommendationServiceListener as a nested interface with no members.
 */
package com.app.foodmandu.feature.http

class RecommendationService {
    interface RecommendationServiceListener {

    }
}
