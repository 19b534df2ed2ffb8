package com.app.privomex.model.listener

interface OnCategoryBottomSheetClickListener {

    fun onClick(selectedBsCategoryId: Int?, selectedBsSubCategoryId: Int?)
}
