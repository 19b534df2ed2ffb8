package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import com.app.foodmandu.feature.shared.base.BasePresenter

class ShoppingCartDialogPresenter: BasePresenter<ShoppingCartDialogView>(){
    private val interactor: ShoppingCartDialogInteractor = ShoppingCartDialogInteractor()

}
