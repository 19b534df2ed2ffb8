/*
 * Edit-cart dialog presenter that owns one interactor, built with it, which exposes the
 * shopping-cart repository.
 */
package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import com.app.foodmandu.feature.shared.base.BasePresenter

class EditShoppingCartDialogPresenter :
    BasePresenter<EditShoppingCartDialogView>() {
    val interactor: EditShoppingCartDialogInteractor = EditShoppingCartDialogInteractor()
}
