package com.app.privomex.feature.homeCategories

import com.app.privomex.feature.http.HomeCategoriesHttpService
import com.app.privomex.mvpArch.feature.categoryDetail.CategoryDetailSetListCallback

class CategoryListPresenterGetHomeCategoriesClosure1x2x1(val callback: CategoryDetailSetListCallback) :
        HomeCategoriesHttpService.HomeCategoryDBInsertionListener {
}
