/*
 * View contract for favourites, adding a callback that receives a vendor list.
 */
package com.app.foodmandu.mvpArch.feature.favourites

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.HomeSubCategoryDTO

interface FavouriteView : BaseView {
    fun showVendors(vendors: ArrayList<HomeSubCategoryDTO>)
}
