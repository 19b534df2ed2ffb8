package com.app.privomex.feature.homeCategories

import com.app.privomex.feature.shared.repository.CategoryListRepository

class CategoryListInteractor() {
    val repository: CategoryListRepository = CategoryListRepository()

}
