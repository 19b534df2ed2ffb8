/*
 * Callbacks a presenter uses to drive the cart-editing dialog: show items or warnings, close
 * progress or the dialog, and confirm or revert a favourite toggle.
 */
package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse

interface EditShoppingCartDialogView : BaseView {

    fun revertFavourite()

    fun dismissProgressDialog()

    fun showCartItems(cartItems: List<*>)

    fun showWarning(msg: String)

    fun dismissDialog()

    fun makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse: GeneralSuccessResponse)
}
