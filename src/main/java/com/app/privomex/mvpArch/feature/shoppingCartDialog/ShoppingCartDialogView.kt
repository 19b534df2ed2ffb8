/*
 * Lists the callbacks a shopping cart dialog view implements beyond BaseView.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse

interface ShoppingCartDialogView: BaseView {
    fun saveCart()
    fun toggleFavourite()
    fun onLoginStatus(loginStatus: String)
    /**
     * Receives the favourite-change response, which may be null.
     */
    fun makeFoodFavouriteUnFavouriteSuccess(successResponse: GeneralSuccessResponse?)
}
