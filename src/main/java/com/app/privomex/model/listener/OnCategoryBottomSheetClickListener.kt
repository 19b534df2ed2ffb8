/*
 * Reports the chosen category and sub-category ids, either of which may be null.
 */
package com.app.foodmandu.model.listener

interface OnCategoryBottomSheetClickListener {

    fun onClick(selectedBsCategoryId: Int?, selectedBsSubCategoryId: Int?)
}
