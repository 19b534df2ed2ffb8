package com.app.privomex.feature.http

class UniversalSearchHttpService {

    interface UniversalSearchFoodListener

    interface UniversalSearchRestaurantListener
}
