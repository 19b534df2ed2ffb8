package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto

interface StoreSearchView : BaseView {

    fun showLoadingIndicator()
    fun showNoSearchResults()
    fun hideLoading()
    fun showSearchResults(it: MutableList<FoodItemsDto>)
    fun showNoResults()
    fun showSuggestions(it: List<FoodItemsDto>)
    fun showError()
    fun showSearchQuery(it: String)
    fun makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse: GeneralSuccessResponse?)
    fun showFoodItemDetails(foodDetails: FoodItemsDto?)
    fun showStores(it: List<*>)

}
