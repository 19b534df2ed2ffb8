/*
 * Implements HomeCategoriesHttpService.HomeCategoryDBInsertionListener with no overrides, keeping
 * the CategoryDetailSetListCallback passed at construction as a public property.
 */
package com.app.foodmandu.feature.homeCategories

import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailSetListCallback

class CategoryListPresenterGetHomeCategoriesClosure1x2x1(val callback: CategoryDetailSetListCallback) :
        HomeCategoriesHttpService.HomeCategoryDBInsertionListener {
}
