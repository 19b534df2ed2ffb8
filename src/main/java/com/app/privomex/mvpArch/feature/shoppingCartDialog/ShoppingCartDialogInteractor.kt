package com.app.privomex.mvpArch.feature.shoppingCartDialog

import com.app.privomex.mvpArch.feature.repository.ShoppingCartRepository

class ShoppingCartDialogInteractor{
    val repository :ShoppingCartRepository= ShoppingCartRepository()

}
