package com.app.privomex.mvpArch.feature.shoppingCartDialog

import com.app.privomex.feature.shared.base.BaseView
import com.app.privomex.model.response.GeneralSuccessResponse

interface ShoppingCartDialogView: BaseView {
    fun saveCart()
    fun toggleFavourite()
    fun onLoginStatus(loginStatus: String)
    fun makeFoodFavouriteUnFavouriteSuccess(successResponse: GeneralSuccessResponse?)
}
