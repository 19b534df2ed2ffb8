/*
 * Declares two empty listener interfaces nested inside an otherwise empty class.
 */
package com.app.foodmandu.feature.http

class UniversalSearchHttpService {

    interface UniversalSearchFoodListener

    interface UniversalSearchRestaurantListener
}
