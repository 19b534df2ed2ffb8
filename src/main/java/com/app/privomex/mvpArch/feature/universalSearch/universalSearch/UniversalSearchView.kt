package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.RestaurantSearchDTO
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.StoreConfig

/**
 * View contract for Universal Search screen.
 */
interface UniversalSearchView : BaseView {

    /** Renders the parsed vendor list of a search. */
    fun showVendors(vendors: ArrayList<HomeSubCategoryDTO>)

    /** Shows the load error state. */
    fun showLoadError()

    /**
     * Delivers the results loaded for [page].
     */
    fun showPage(page: Int, restaurantDTOs: List<RestaurantSearchDTO?>)

    /**
     * Called when loading more results fails.
     */
    fun showPageError(page: Int, message: String?)

    /** Shows [message] for the given [code]. */
    fun showMessage(code: Int, message: String?)

    /** Receives the store configuration. */
    fun showStoreConfig(config: StoreConfig)
}
