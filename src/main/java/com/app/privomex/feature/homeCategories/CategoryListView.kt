/*
 * Declares the view contract, extending BaseView, that receives an untyped list of categories to
 * show.
 */
package com.app.foodmandu.feature.homeCategories

import com.app.foodmandu.feature.shared.base.BaseView

interface CategoryListView : BaseView {
    fun showCategories(categories: ArrayList<*>)
}
