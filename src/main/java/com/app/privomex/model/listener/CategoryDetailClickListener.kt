/*
 * Click callback carrying the tapped view, a sub-category position and a category id.
 */
package com.app.foodmandu.model.listener

import android.view.View

interface CategoryDetailClickListener {
    fun onItemClicked(view: View?, subCategoryPosition: Int, categoryId: Int)
}
