/*
 * Interactor holding one CategoryListRepository, created along with the interactor.
 */
package com.app.foodmandu.feature.homeCategories

import com.app.foodmandu.feature.shared.repository.CategoryListRepository

class CategoryListInteractor() {
    val repository: CategoryListRepository = CategoryListRepository()

}
