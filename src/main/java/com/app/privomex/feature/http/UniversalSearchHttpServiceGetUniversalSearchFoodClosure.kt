/*
 * Handles the asynchronous response of the food search request: only a 200 status is parsed,
 * turning the body into a list of RestaurantSearchDTO with Gson.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.RestaurantSearchDTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * UniversalSearchHttpServiceGetUniversalSearchFoodClosure is for getting API response from the HttpService of Universal Search Food
 */
class UniversalSearchHttpServiceGetUniversalSearchFoodClosure : AsyncHttpResponseHandler {

    constructor()

    override fun onServiceUnavailable(response: String) {
        throw NullPointerException()
    }

    override fun onFinish() {
    }

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        if (statusCode == 200) {
            val json = String(responseBody!!)
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise lose, so Gson builds RestaurantSearchDTO items instead of maps.
            val listType = object : TypeToken<List<RestaurantSearchDTO>>() {}.type
            val list = gson.fromJson(json, listType) as List<RestaurantSearchDTO>?
            throw NullPointerException()
        }
    }

    override fun onFailure(statusCode: Int, response: String, error: Throwable) {
        throw NullPointerException()
    }
}
