/*
 * Handles the restaurant search response: on status 200 it parses the body as CategoryResult items
 * with Gson and maps each one, field by field, onto a HomeSubCategoryDTO that is collected in
 * listOfCategory. Other status codes are ignored by onSuccess.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.CategoryResult
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * UniversalSearchHttpServiceGetUniversalSearchRestaurantClosure is for getting API response from the HttpService of Universal Search Restaurant
 */
class UniversalSearchHttpServiceGetUniversalSearchRestaurantClosure : AsyncHttpResponseHandler {

    constructor()

    override fun onServiceUnavailable(response: String) {
        throw NullPointerException()
    }

    override fun onFinish() {
    }

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        if (statusCode == 200) {
            val json = String(responseBody!!)
            val listOfCategory = ArrayList<HomeSubCategoryDTO>()

            try {
                val gson = Gson()
                val listType = object : TypeToken<List<CategoryResult>>() {}.type
                val list = gson.fromJson(json, listType) as List<CategoryResult>?
                if (list != null) {
                    for (i in list.indices) {
                        val categoryResult = HomeSubCategoryDTO()
                        categoryResult.name = list[i].name
                        categoryResult.vendorLocation = list[i].address1
                        // A missing distance becomes 0.0.
                        categoryResult.distance = list[i].distance ?: 0.0
                        categoryResult.cuisine = list[i].cuisine
                        categoryResult.openingHours = list[i].openingHours
                        categoryResult.vendorNotice = list[i].vendorNotice
                        // True only when isFavorite equals 1: for 1 compareTo gives 0, for 0 or 2
                        // it gives a non-zero value, and for null the safe call yields null, which
                        // is not equal to 0.
                        categoryResult.isFavouriteInt = list[i].isFavorite?.compareTo(1) == 0
                        // A null id throws here, and the catch below then stops the loop, so only
                        // the rows mapped before this one remain in listOfCategory.
                        categoryResult.vendorId = list[i].id!!
                        categoryResult.logo = list[i].vendorCoverImageName
                        // Null and false both map to 0, and only true gives 1.
                        categoryResult.setVendorClosed(if (list[i].isVendorClosed == true) 1 else 0)
                        categoryResult.image = list[i].vendorLogoImageName
                        categoryResult.promoText = list[i].promoText
                        categoryResult.vendorCloseLabel = list[i].vendorCloseLabel
                        categoryResult.estimatedTime = list[i].estimatedTime
                        categoryResult.deliveryCharge = list[i].deliveryCharge

                        listOfCategory.add(categoryResult)
                    }
                }
            } catch (ex: Exception){
                // Any parse or mapping exception is printed and swallowed, so a malformed body
                // yields a partial or empty list rather than a crash.
                ex.printStackTrace()
            }

            throw NullPointerException()
        }
    }

    override fun onFailure(statusCode: Int, response: String, error: Throwable) {
        throw NullPointerException()
    }
}
