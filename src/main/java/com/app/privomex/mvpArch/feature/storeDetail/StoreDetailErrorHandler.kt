package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem

// Success callback of the store page's requests; variant selects the branch:
// 0 a product's detail arrived, 1 the store's categories arrived (signed in: [flag]), 2 a product was made favourite or not ([flag]).
class StoreDetailErrorHandler(
    private val view: StoreDetailRevampView,
    private val flag: Boolean,
    private val variant: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> { // the product's detail (loadProductVariant): its add-to-basket sheet
                view.showProgress()
                view.updateFoodItem(p1 as com.app.foodmandu.model.restaurant.FoodItemsDto?, flag)
            }
            1 -> { // the categories, then a category's products (the second when signed in, after "My Favourites"), as StoreDetailViewUpdater 0
                val categories = p1 as List<StoreCategoryResponseItem?>
                view.showProducts(categories)
                view.selectCategory(if (flag) categories.getOrNull(1)?.categoryId else categories.firstOrNull()?.categoryId)
                view.showProgress()
            }
            else -> {
                view.makeFoodFavouriteUnFavouriteSuccess(p1 as GeneralSuccessResponse?, flag)
            }
        }
    }
}
