package com.app.privomex.mvpArch.feature.shoppingCartDialog

import com.app.privomex.feature.shared.base.BasePresenter

class ShoppingCartDialogPresenter: BasePresenter<ShoppingCartDialogView>(){
    private val interactor: ShoppingCartDialogInteractor = ShoppingCartDialogInteractor()

}
