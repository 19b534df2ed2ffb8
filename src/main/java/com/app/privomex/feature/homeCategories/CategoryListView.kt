package com.app.privomex.feature.homeCategories

import com.app.privomex.feature.shared.base.BaseView

interface CategoryListView : BaseView {
    fun showCategories(categories: ArrayList<*>)
}
