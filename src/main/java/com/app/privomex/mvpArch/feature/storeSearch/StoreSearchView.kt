/*
 * Callbacks a store search screen implements for its presenter: loading and empty-result states,
 * search results, suggestions, errors with or without a message, results of toggling a favourite,
 * food item details and store listings.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.storeAutoSuggest.StoreAutoSuggestItem
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto

interface StoreSearchView : BaseView {

    fun showLoadingIndicator()
    fun showNoSearchResults()
    fun hideLoading()
    fun showSearchResults(it: MutableList<StoreProductsItem>)
    fun showNoResults()
    fun showSuggestions(stores: MutableList<FoodItemsDto>?)
    fun showError()
    fun showRequestError(message: String?)
    fun makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse: GeneralSuccessResponse?)
    fun showFoodItemDetails(foodDetails: FoodItemsDto?)
    /**
     * Takes a list of unknown element type, so implementations must cast each element.
     */
    fun showStores(it: List<*>)

}
